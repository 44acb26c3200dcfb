package com.obvadex.library.common.views.defaultpages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.obvadex.library.common.R
import com.obvadex.library.common.views.defaultpages.state.PageState
import com.obvadex.library.common.views.defaultpages.state.SuccessState

/**
 * @description 页面状态容器：包住内容视图，按状态显示内容或空、错误、无网络页面。
 * A state's own view (invokeView) is shown as its page; without one, the library's default page
 * (R.layout.default_page, text in R.id.tv_default_page_text) is used.
 */
class DefaultPagesContainer(
    context: Context,
    private val contentView: View,
    private val onRetryEventListener: OnRetryEventListener?
) : FrameLayout(context) {

    /** Told when the error or net-error page is tapped. */
    interface OnRetryEventListener {
        fun onRetry()
    }

    private val defaultPages = HashMap<Class<*>, View>()

    /** Puts the content view inside the container; it fills the container and is shown first. */
    fun initialization() {
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the page of [state] and hides every other child. */
    fun show(state: PageState) {
        val page = if (state is SuccessState) contentView else pageOf(state)
        for (index in 0 until childCount) {
            getChildAt(index).let { it.visibility = if (it === page) View.VISIBLE else View.GONE }
        }
    }

    private fun pageOf(state: PageState): View {
        val page = state.view ?: defaultPages.getOrPut(state.javaClass) {
            LayoutInflater.from(context).inflate(R.layout.default_page, this, false).also {
                it.findViewById<TextView>(R.id.tv_default_page_text).setText(state.textRes)
            }
        }
        if (page.parent !== this) {
            // A caller's view may still sit in another container bound earlier.
            (page.parent as? ViewGroup)?.removeView(page)
            addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            if (state.retry && onRetryEventListener != null) {
                page.setOnClickListener { onRetryEventListener.onRetry() }
            }
        }
        return page
    }
}
