/*
 * Tests the image-loading extensions against a real PNG on disk, and checks the non-scrolling
 * layout managers. load writes a solid red 40 by 40 PNG and hosts an ImageView of that size. It
 * then calls the given loader and polls the looper for up to 5 seconds until a drawable appears,
 * since loading is asynchronous.
 */
package com.obvadex.library.common

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvadex.library.common.utility.ext.image
import com.obvadex.library.common.utility.ext.radiusImage
import com.obvadex.library.common.views.layoutmanager.NotScrollLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageLayoutTest {
    private val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun load(show: ImageView.(String) -> Unit): Bitmap {
        val file = File.createTempFile("img", ".png").apply { deleteOnExit() }
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val view = ImageView(act)
        act.setContentView(view, ViewGroup.LayoutParams(40, 40))
        view.show(file.path)
        val end = System.currentTimeMillis() + 5000
        while (view.drawable == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // Relies on the loader setting a BitmapDrawable; any other drawable type fails the cast.
        return (view.drawable as BitmapDrawable).bitmap
    }

    @Test
    fun imageAndRadiusImageLoadALocalFile() {
        // The center pixel is still red after decoding.
        assertEquals(Color.RED, load { image(act, it) }.getPixel(20, 20))
        // With a corner radius of 15 the bitmap width is still 40, so the transform keeps the
        // size.
        assertEquals(40, load { radiusImage(act, it, 15) }.width)
    }

    @Test
    fun notScrollManagersKeepTheirOrientationButCannotScroll() {
        val h = NotScrollLayoutManager.notScrollHorizontalManager(act)
        val v = NotScrollLayoutManager.notScrollVerticalManager(act)
        assertEquals(LinearLayoutManager.HORIZONTAL, h.orientation)
        assertEquals(LinearLayoutManager.VERTICAL, v.orientation)
        // Each manager keeps its orientation yet reports false for scrolling along that axis.
        assertFalse(h.canScrollHorizontally() || v.canScrollVertically())
    }
}
