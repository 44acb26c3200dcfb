/*
 * Extension shortcuts let an Activity or View call bindDefaultPages on itself, forwarding to the
 * matching DefaultPages overload with the optional retry listener.
 */
package com.obvadex.library.common.views.defaultpages

import android.app.Activity
import android.view.View

/**
 * @description 绑定默认页面效果
 */

fun Activity.bindDefaultPages(
    onRetryEventListener: DefaultPagesContainer.OnRetryEventListener? = null
): DefaultPagesContainer {
    return DefaultPages.bindDefaultPages(this, onRetryEventListener)
}

fun View.bindDefaultPages(
    onRetryEventListener: DefaultPagesContainer.OnRetryEventListener? = null
): DefaultPagesContainer {
    return DefaultPages.bindDefaultPages(this, onRetryEventListener)
}
