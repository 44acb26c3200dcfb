/*
 * Wraps any failure in a ResponseThrowable tagged with an ERROR kind, with the original throwable
 * passed along.
 */
package com.obvadex.library.common.network

import android.net.ParseException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * @desc: 将请求中的异常转为 ResponseThrowable
 **/
object NetExceptionHandle {

    fun handleException(e: Throwable): ResponseThrowable {
        // Cases are checked in order: UnknownHostException or ConnectException gives
        // NETWORK_ERROR, SocketTimeoutException gives TIMEOUT_ERROR, JSONException or either
        // ParseException gives PARSE_ERROR, and anything else gives UNKNOWN.
        return when (e) {
            is UnknownHostException, is ConnectException -> ResponseThrowable(ERROR.NETWORK_ERROR, e)
            is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            is JSONException, is ParseException, is java.text.ParseException ->
                ResponseThrowable(ERROR.PARSE_ERROR, e)
            else -> ResponseThrowable(ERROR.UNKNOWN, e)
        }
    }
}
