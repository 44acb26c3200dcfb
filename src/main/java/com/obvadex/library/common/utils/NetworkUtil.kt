/*
 * Reports whether the deprecated activeNetworkInfo shows a connected network.
 */
package com.obvadex.library.common.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * 当前是否有可用的网络连接
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing manager or no active network gives false.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
