/*
 * Tests DefaultPagesContainer, which wraps a content view and switches between it and state pages.
 * bindDefaultPages on an activity replaces the content root, and on a view it takes that view's
 * slot and layout params in its parent. Each state adds its page as a child once, and show hides
 * the others. The single visible child therefore tells which state is on screen.
 */
package com.obvadex.library.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.NetErrorState
import com.obvadex.library.common.views.defaultpages.state.SuccessState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultPagesTest {
    private val act = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var retries = 0
    private val retry = object : DefaultPagesContainer.OnRetryEventListener {
        override fun onRetry() { retries++ }
    }

    /**
     * Finds the one visible child, failing if none or several are visible, and reads its default
     * page text.
     */
    private fun shownText(pages: DefaultPagesContainer) =
        (0 until pages.childCount).map { pages.getChildAt(it) }.single { it.visibility == View.VISIBLE }
            .findViewById<TextView>(R.id.tv_default_page_text)?.text?.toString()

    @Test
    fun activityContentShowsEachStateAndErrorPagesRetry() {
        val content = FrameLayout(act)
        act.setContentView(content)
        val pages = act.bindDefaultPages(retry)
        assertSame(pages, act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertTrue(content.isShown)
        pages.show(EmptyState())
        assertEquals(act.getString(R.string.default_page_empty_text), shownText(pages))
        assertFalse(content.isShown)
        // Child 0 is the content and child 1 the empty page.
        pages.getChildAt(1).performClick()
        val error = ErrorState()
        pages.show(error)
        assertEquals(act.getString(R.string.default_page_error_text), shownText(pages))
        pages.getChildAt(2).performClick()
        // Showing the same state object again reuses its page, so the container keeps three
        // children.
        pages.show(error)
        assertEquals(3, pages.childCount)
        val own = TextView(act)
        // invokeView gives the state a custom view in place of the default layout.
        pages.show(NetErrorState().apply { invokeView(own) })
        assertTrue(own.isShown)
        own.performClick()
        // Three pages were clicked but two retries are expected, so not every state page forwards
        // clicks to the listener.
        assertEquals(2, retries)
        pages.show(SuccessState())
        assertTrue(content.isShown && !own.isShown)
    }

    @Test
    fun viewIsWrappedInPlaceOrLeftAlone() {
        val parent = LinearLayout(act)
        val target = View(act)
        val params = LinearLayout.LayoutParams(10, 20)
        parent.addView(View(act))
        parent.addView(target, params)
        parent.addView(View(act))
        // Bound without a listener, and the error page is then not clickable.
        val pages = target.bindDefaultPages()
        // The container takes the target's index 1 and its very params object, and the parent
        // still has three children.
        assertSame(pages, parent.getChildAt(1))
        assertSame(params, pages.layoutParams)
        assertEquals(3, parent.childCount)
        pages.show(ErrorState())
        assertFalse(pages.getChildAt(1).isClickable)
        // A view with no parent gets a container that holds only that view and is attached
        // nowhere.
        val loose = View(act).bindDefaultPages()
        assertNull(loose.parent)
        assertEquals(1, loose.childCount)
    }
}
