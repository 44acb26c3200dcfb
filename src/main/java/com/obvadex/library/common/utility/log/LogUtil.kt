/*
 * Forwards debug, info and error messages to android.util.Log, all under the one fixed tag;
 * @JvmStatic lets Java call them directly on LogUtil.
 */
package com.obvadex.library.common.utility.log

import android.util.Log

/**
 * 日志输出到 android.util.Log；Java 中 LogUtil.d(...)，Kotlin 中 LogUtil.d(...) 或 LogUtil.Forest.d(...)
 */
class LogUtil {
    companion object Forest {
        private const val TAG = "LogUtil"

        @JvmStatic
        fun d(msg: String) {
            Log.d(TAG, msg)
        }

        @JvmStatic
        fun i(msg: String) {
            Log.i(TAG, msg)
        }

        @JvmStatic
        fun e(msg: String) {
            Log.e(TAG, msg)
        }
    }
}
