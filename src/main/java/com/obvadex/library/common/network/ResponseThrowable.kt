/*
 * Exception carrying a numeric code and an editable message, optionally taken from an ERROR entry.
 */
package com.obvadex.library.common.network

class ResponseThrowable(
    var code: Int,
    errMsg: String,
    e: Throwable? = null
) : Exception(e) {
    var errMsg: String = errMsg

    constructor(error: ERROR, e: Throwable? = null) : this(error.key, error.value, e)
}
