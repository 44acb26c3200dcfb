package com.obvadex.library.network.exception

/**
 * A failed API call: the HTTP status (or -1 when no usable answer came) and its message.
 */
class ApiException(val code: Int, override val message: String) : Exception(message)
