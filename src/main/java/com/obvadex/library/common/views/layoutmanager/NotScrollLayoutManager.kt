/*
 * Provides LinearLayoutManager instances with scrolling turned off along their layout axis, for
 * RecyclerViews that lay out items without letting the user scroll them.
 */
package com.obvadex.library.common.views.layoutmanager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

object NotScrollLayoutManager {

    /**
     * 不可以滚动的水平的布局管理器
     */
    fun notScrollHorizontalManager(context: Context):LinearLayoutManager {
        return object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            /**
             * Returning false makes RecyclerView ignore horizontal drags and flings; items are
             * still laid out horizontally and not reversed.
             */
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
    }

    /**
     * 不可以滚动的竖直的布局管理器
     */
    fun notScrollVerticalManager(context: Context):LinearLayoutManager {
        return object : LinearLayoutManager(context) {
            /**
             * Vertical is LinearLayoutManager's default orientation, so this override alone
             * disables scrolling along the layout axis.
             */
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }
}
