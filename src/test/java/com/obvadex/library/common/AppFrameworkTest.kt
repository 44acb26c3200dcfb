/*
 * Robolectric tests check that the MVVM base classes hand the App's single component to their view
 * models and carry the view model's UI events onto the screen. A host activity built on
 * BaseMvvmActivity and a fragment built on BaseMvvmFragment are compared by identity with the
 * App's component. The tests then push loading, toast, empty-page and content-page events through
 * the view model's defUI and check the resulting dialog, toast and visible views. Values set with
 * postValue only reach observers after the main looper is idled, so each event is followed by
 * idle() before any assertion.
 */
package com.obvadex.library.common

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elnenia.qa.ycyaw.App
import com.elnenia.ycyaw.R
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.mvvm.BaseMvvmActivity
import com.obvadex.library.common.mvvm.BaseMvvmFragment
import com.obvadex.library.common.mvvm.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Keeps the component it was built with so tests can compare it by identity with the App's
 * component.
 */
class TestVM(val component: IAppComponent) : BaseViewModel(component)

class HostActivity : BaseMvvmActivity<TestVM, ViewDataBinding>() {
    var loads = 0
    val vm get() = viewModel
    override fun layoutId() = R.layout.layout_feed_container
    override fun useFragment() = true
    override fun useDefaultPages() = true
    override fun initView(savedInstanceState: Bundle?) {}
    /**
     * Counts initData calls; the test expects exactly 1 after a full start plus a pause and resume
     * cycle.
     */
    override fun initData() { loads++ }
}

class PartFragment : BaseMvvmFragment<TestVM, ViewDataBinding>() {
    val vm get() = viewModel
    override fun layoutId() = R.layout.layout_banner_container
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
}

/**
 * Runs the tasks queued on the main looper, so posted LiveData values and posted callbacks reach
 * their observers before the next assertion.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
class AppFrameworkTest {
    // JUnit builds a new test instance per method, so each test drives its own activity
    // controller.
    private val host = Robolectric.buildActivity(HostActivity::class.java)

    // Counts log lines starting with onTick, which serve as the evidence that the idle timer is
    // running.
    private fun ticks() = ShadowLog.getLogs().count { it.msg.startsWith("onTick") }

    @Test
    fun appComponentReachesActivityAndFragmentAndInjectedCallbacksRun() {
        val act = host.setup().get()
        val component = (RuntimeEnvironment.getApplication() as App).appComponent()
        assertSame(component, act.vm.component)
        val frag = PartFragment()
        act.supportFragmentManager.beginTransaction().add(R.id.ad_container, frag).commitNow()
        assertSame(component, frag.vm.component)
        // App's injected callback starts App.idleTimer on pause and cancels it on resume
        host.pause()
        idle()
        assertTrue(ticks() > 0)
        host.resume()
        ShadowLog.reset()
        // The log was cleared after resume, so any onTick during the next 3 seconds of looper time
        // would mean the timer was still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0, ticks())
    }

    @Test
    fun mvvmActivityShowsLoadingToastAndDefaultPagesAndLoadsOnce() {
        val act = host.create().get()
        act.vm.defUI.toEmptyPages()
        idle()
        // Only create was called above, so the remaining lifecycle steps are driven by hand here.
        host.start().postCreate(null).resume().visible()
        val ui = act.vm.defUI
        val content = act.findViewById<View>(R.id.ad_container)
        ui.loading.postValue(true)
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ui.loading.postValue(false)
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        ui.toast.postValue("hi")
        idle()
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
        ui.toEmptyPages()
        idle()
        // The default page text view and its string come from the library's own R, not the app's
        // R, hence the fully qualified names.
        val page = act.findViewById<TextView>(com.obvadex.library.common.R.id.tv_default_page_text)
        assertEquals(act.getString(com.obvadex.library.common.R.string.default_page_empty_text), page.text.toString())
        // isShown needs the view and every ancestor to be visible, so this checks that the empty
        // page took the content's place in the visible tree.
        assertTrue(page.isShown && !content.isShown)
        host.pause().resume()
        assertEquals(1, act.loads)
        ui.toContentPages()
        idle()
        assertTrue(!page.isShown && content.isShown)
    }
}
