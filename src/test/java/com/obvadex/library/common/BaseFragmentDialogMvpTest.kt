/*
 * Robolectric tests cover three base classes: a BaseMvvmFragment with default pages, a
 * bottom-aligned BaseDialog and a BaseMvpActivity. Each test subclass counts its initData calls,
 * so the tests can assert that data loads once. The fragment test sets defUI values synchronously
 * and checks that the fragment's root view is wrapped in a DefaultPagesContainer. It also checks
 * that the observers drop when a replace destroys the view and come back after popping the back
 * stack. The dialog test checks the window attributes, and checks that a toast from the dialog's
 * view model closes the dialog and removes it from the fragment manager.
 */
package com.obvadex.library.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elnenia.ycyaw.R
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.dialog.BaseDialog
import com.obvadex.library.common.mvp.BaseMvpActivity
import com.obvadex.library.common.mvvm.BaseMvvmActivity
import com.obvadex.library.common.mvvm.BaseMvvmFragment
import com.obvadex.library.common.mvvm.BaseViewModel
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PageVM(c: IAppComponent) : BaseViewModel(c)

class PageHost : BaseMvvmActivity<PageVM, ViewDataBinding>() {
    override fun layoutId() = R.layout.layout_feed_container
    override fun useFragment() = true
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
}

class PageFragment : BaseMvvmFragment<PageVM, ViewDataBinding>() {
    var loads = 0
    val vm get() = viewModel
    override fun layoutId() = R.layout.layout_banner_container
    override fun useDefaultPages() = true
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() { loads++ }
}

/**
 * Bottom dialog without data binding; the test expects a full-width, wrap-height window with the
 * bottom slide animation.
 */
class SheetDialog : BaseDialog<PageVM, ViewDataBinding>() {
    var loads = 0
    val vm get() = viewModel
    override fun layoutId() = R.layout.layout_banner_container
    override fun isUseDataBinding() = false
    override fun dialogGravity() = Gravity.BOTTOM
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() { loads++ }
}

/**
 * MVP activity with no view model, so showLoading and hideLoading are called on it directly.
 */
class MvpPage : BaseMvpActivity() {
    var loads = 0
    override fun layoutId() = R.layout.layout_feed_container
    override fun useDefaultPages() = true
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() { loads++ }
}

@RunWith(RobolectricTestRunner::class)
class BaseFragmentDialogMvpTest {
    private val host = Robolectric.buildActivity(PageHost::class.java)

    @Test
    fun mvvmFragmentBuildsViewModelObservesAndLoadsOnce() {
        val act = host.setup().get()
        val frag = PageFragment()
        act.supportFragmentManager.beginTransaction().add(R.id.ad_container, frag).commitNow()
        // The fragment's view model is given the host activity.
        assertSame(act, frag.vm.activity)
        val content = frag.requireView()
        assertNotNull(content.findViewById<View>(R.id.banner_container))
        val ui = frag.vm.defUI
        // setValue delivers synchronously on the main thread, so no looper idle is needed before
        // asserting.
        ui.loading.value = true
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ui.loading.value = false
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        ui.toast.value = "saved"
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        ui.toErrorPages()
        idle()
        val page = act.findViewById<TextView>(com.obvadex.library.common.R.id.tv_default_page_text)
        assertEquals(act.getString(com.obvadex.library.common.R.string.default_page_error_text), page.text.toString())
        // content is the fragment's root view; its parent being a DefaultPagesContainer shows the
        // fragment wraps its own view rather than the activity's.
        assertTrue(page.isShown && !content.isShown && content.parent is DefaultPagesContainer)
        host.pause().resume()
        assertEquals(1, frag.loads)
        val fm = act.supportFragmentManager
        // Replacing with addToBackStack destroys the first fragment's view but keeps the fragment
        // and its view model, and the assertion expects all three defUI observers to be gone.
        fm.beginTransaction().replace(R.id.ad_container, PageFragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        assertFalse(ui.toast.hasObservers() || ui.loading.hasObservers() || ui.defaultPages.hasObservers())
        // Popping the back stack recreates the view, and the toast observer is registered again.
        fm.popBackStackImmediate()
        assertTrue(ui.toast.hasObservers())
    }

    @Test
    fun dialogAppliesWindowAndToastDismissesIt() {
        val fm = host.setup().get().supportFragmentManager
        val d = SheetDialog()
        // showDialog is called twice; the test then expects a single showing dialog and one
        // initData call.
        d.showDialog(fm)
        idle()
        d.showDialog(fm)
        idle()
        val window = d.dialog!!.window!!
        assertTrue(d.dialog!!.isShowing)
        assertNotNull(d.requireView().findViewById<View>(R.id.banner_container))
        with(window.attributes) {
            // Width, height, gravity and animation are compared as one list, so a mismatch shows
            // all four values together.
            assertEquals(listOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, com.obvadex.library.common.R.style.anim_bottom_to_bottom),
                listOf(width, height, gravity, windowAnimations))
        }
        assertEquals(1, d.loads)
        d.vm.defUI.toast.value = "done"
        idle()
        assertEquals("done", ShadowToast.getTextOfLatestToast())
        // The toast is expected to close the dialog: its window is detached and no fragment
        // remains under the tag SheetDialog.
        assertFalse(window.decorView.isAttachedToWindow)
        assertNull(fm.findFragmentByTag("SheetDialog"))
    }

    @Test
    fun mvpActivityLoadingPagesAndKillSelf() {
        val c = Robolectric.buildActivity(MvpPage::class.java).setup()
        val act = c.get()
        // useDefaultPages wraps the whole content view, so the first child of android.R.id.content
        // is the container and the layout sits inside it.
        assertTrue(act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is DefaultPagesContainer)
        assertNotNull(act.findViewById<View>(R.id.ad_container))
        act.showLoading()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        act.hideLoading()
        act.showLoading()
        // A second showLoading reuses the same dialog object rather than building a new one.
        assertSame(popup, ShadowDialog.getLatestDialog())
        act.hideLoading()
        assertFalse(popup.isShowing)
        c.pause().resume()
        assertEquals(1, act.loads)
        // killSelf is expected to finish the activity.
        act.killSelf()
        assertTrue(act.isFinishing)
    }
}
