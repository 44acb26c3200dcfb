/*
 * Wraps an Activity's root view, or any View, in a DefaultPagesContainer placed exactly where the
 * original view sat. It then initializes the container and returns it, so callers switch between
 * the content, loading, empty, error and no-network states. The status codes run from 0 for
 * content to 4 for no network.
 */
package com.obvadex.library.common.views.defaultpages

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * @description Activity或View的内容区域默认页面（加载、空、错误、无网络）展示的控制器。
 * 绑定后返回的[DefaultPagesContainer]用于控制当前页面的展示状态。
 */
object DefaultPages {
    const val STATUS_CONTENT = 0
    const val STATUS_LOADING = 1
    const val STATUS_EMPTY = 2
    const val STATUS_ERROR = 3
    const val STATUS_NO_NETWORK = 4

    /**
     * 绑定一种默认页面效果到Activity的内容区域
     * @param activity 用于绑定效果的Activity，其内容区域需已设置根视图
     * @param onRetryEventListener 需要处理Retry事件时可以设置
     * @return 当前页面状态控制器
     */
    @JvmStatic
    fun bindDefaultPages(
        activity: Activity,
        onRetryEventListener: DefaultPagesContainer.OnRetryEventListener? = null
    ): DefaultPagesContainer {
        // Child 0 of the content frame is the view set by setContentView, so that call must come
        // before binding.
        val container = activity.findViewById<ViewGroup>(android.R.id.content)

        //移除容器内的根视图，保存其位置信息
        val rootView = container.getChildAt(0)
        // A View can belong to only one parent, so the root is detached before being handed to the
        // container.
        container.removeView(rootView)

        //构建可控制页面状态的容器
        val rootLayoutParams = rootView.layoutParams
        val pageContainer = DefaultPagesContainer(
            rootView.context,
            rootView,
            onRetryEventListener
        )
        // Index 0 and the root's original layout params keep the same position and sizing.
        container.addView(pageContainer, 0, rootLayoutParams)
        pageContainer.initialization()
        return pageContainer
    }

    /**
     * 绑定一种默认页面效果到指定View
     * @param targetView 被绑定的视图
     * @param onRetryEventListener 需要处理Retry事件时可以设置
     * @return 当前页面状态控制器
     */
    @JvmStatic
    fun bindDefaultPages(
        targetView: View,
        onRetryEventListener: DefaultPagesContainer.OnRetryEventListener? = null
    ): DefaultPagesContainer {
        //创建可控制页面状态的容器
        val parent = targetView.parent as ViewGroup?
        val pageContainer = DefaultPagesContainer(
            targetView.context,
            targetView,
            onRetryEventListener
        )

        //添加新的容器
        if (parent != null) {
            //查找被绑定视图在父容器中的位置
            var belowIndex = 0

            // Finds the target's slot so the container replaces it in place; it stays 0 if not
            // found.
            for (index in 0 until parent.childCount) {
                if (parent.getChildAt(index) == targetView) {
                    belowIndex = index
                    break
                }
            }

            //移除被绑定的视图，并且设置容器视图
            parent.removeView(targetView)
            // With no parent the container is left unattached and must be added by the caller.
            parent.addView(pageContainer, belowIndex, targetView.layoutParams)
        }
        pageContainer.initialization()
        return pageContainer
    }
}
