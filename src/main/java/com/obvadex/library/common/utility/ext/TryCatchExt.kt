package com.obvadex.library.common.utility.ext

/**
 * Runs [block]; anything it throws goes to [handler] instead of the caller.
 */
fun tryCatch(handler: (Throwable) -> Unit = TryCatchHandler, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        handler(e)
    }
}
