/*
 * Page states shown by DefaultPagesContainer, each with a text resource and a retry-on-tap flag;
 * SuccessState carries 0 and means the content view.
 */
package com.obvadex.library.common.views.defaultpages.state

import android.view.View

import com.obvadex.library.common.R

/**
 * @description 默认页面的一种状态。invokeView 设置调用方自己的页面视图；未设置时使用库的默认页面
 * 及其文字 [textRes]。[retry] 为 true 的页面点击时通知重试监听。
 */
abstract class PageState(internal val textRes: Int, internal val retry: Boolean) {
    internal var view: View? = null

    fun invokeView(view: View) {
        // When set, the container shows this view instead of inflating its default page.
        this.view = view
    }
}

/** 内容页面 */
class SuccessState : PageState(0, false)

/** 空页面 */
class EmptyState : PageState(R.string.default_page_empty_text, false)

/** 错误页面 */
class ErrorState : PageState(R.string.default_page_error_text, true)

/** 无网络页面 */
class NetErrorState : PageState(R.string.default_page_net_error_text, true)
