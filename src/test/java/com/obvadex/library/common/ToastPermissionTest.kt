/*
 * Tests the toast helpers and the permission extensions. Permission requests go through the
 * activity-result request-permissions contract. answer idles the looper, checks that the next
 * started activity is that request, and feeds back a result intent with one permission name and
 * one grant result. Callbacks append granted or denied to results, and the tests check both the
 * order and the size of that list. The storage test covers the all-files-access settings screen
 * and the fallback to the app details page.
 */
package com.obvadex.library.common

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obvadex.library.common.permissions.IPermissionCallback
import com.obvadex.library.common.utility.ext.callPhonePermission
import com.obvadex.library.common.utility.ext.cameraPermission
import com.obvadex.library.common.utility.ext.longToast
import com.obvadex.library.common.utility.ext.recordPermission
import com.obvadex.library.common.utility.ext.shortToast
import com.obvadex.library.common.utility.ext.storagePermission
import com.obvadex.library.common.utility.ext.toastFail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToastPermissionTest {
    private val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())
    private val results = mutableListOf<String>()
    /**
     * Each callback appends a word, so results shows both the outcomes and how many callbacks
     * fired.
     */
    private val cb = object : IPermissionCallback {
        override fun onGranted() { results += "granted" }
        override fun onDenied() { results += "denied" }
    }

    private fun answer(p: String, result: Int) {
        looper.idle()
        val req = shadowOf(act).nextStartedActivityForResult
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", req.intent.action)
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(p))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        looper.idle()
    }

    @Test
    fun toasts() {
        act.shortToast("short")
        assertEquals("short", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(Gravity.BOTTOM, Toast.LENGTH_SHORT), ShadowToast.getLatestToast().run { listOf(gravity, duration) })
        act.longToast("long", Gravity.TOP)
        assertEquals(listOf(Gravity.TOP, Toast.LENGTH_LONG), ShadowToast.getLatestToast().run { listOf(gravity, duration) })
        // toastFail adds a custom view to the activity, found here by id, with the fail icon and a
        // 1000 ms lifetime.
        act.toastFail("failed", 1000)
        val text = act.findViewById<TextView>(R.id.tv_toast_hint_text)
        assertEquals("failed", text.text.toString())
        assertEquals(R.drawable.icon_toast_hint_fault, shadowOf(act.findViewById<ImageView>(R.id.iv_toast_hint_icon).drawable).createdFromResId)
        // At 999 ms the view's layout is still attached, and one more millisecond removes it, so
        // the lifetime is exact.
        looper.idleFor(Duration.ofMillis(999))
        assertNotNull(text.parent.parent)
        looper.idleFor(Duration.ofMillis(1))
        assertNull(text.parent.parent)
    }

    @Test
    fun grantedAtOnceOrAfterAskingAgain() {
        // An already granted permission reaches onGranted at once.
        shadowOf(act.application).grantPermissions(CAMERA)
        act.cameraPermission(cb)
        assertEquals(listOf("granted"), results)
        // With the rationale flag set, a first denial does not reach the callback; the request is
        // made again, and the grant then does.
        shadowOf(act.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        act.recordPermission(cb)
        answer(RECORD_AUDIO, PERMISSION_DENIED)
        assertEquals(1, results.size)
        answer(RECORD_AUDIO, PERMISSION_GRANTED)
        assertEquals(listOf("granted", "granted"), results)
    }

    @Test
    fun deniedForGoodFromAFragmentAndDetachedFragment() {
        val frag = Fragment()
        act.supportFragmentManager.beginTransaction().add(frag, null).commitNow()
        // Without a rationale a denial is final and reaches onDenied.
        frag.callPhonePermission(cb)
        answer(CALL_PHONE, PERMISSION_DENIED)
        assertEquals(listOf("denied"), results)
        // A fragment not attached to any activity is expected to report granted.
        Fragment().cameraPermission(cb)
        assertEquals(listOf("denied", "granted"), results)
    }

    @Test
    fun storageAllFilesAccess() {
        // With an external dir added, the first storage call is expected to report granted.
        ShadowEnvironment.addExternalDir("sdcard")
        act.storagePermission(cb)
        assertEquals(listOf("granted"), results)
        // Setting the manage-external-storage app op to errored makes the next call open the
        // all-files-access settings screen.
        act.getSystemService(AppOpsManager::class.java).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), act.packageName, AppOpsManager.MODE_ERRORED)
        act.storagePermission(cb)
        looper.idle()
        val req = shadowOf(act).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, req.intent.action)
        // Cancelling that screen reports denied and then opens the app details settings page.
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_CANCELED, null)
        looper.idle()
        assertEquals(listOf("granted", "denied"), results)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(act).nextStartedActivity.action)
    }
}
