package com.obvadex.library.common.utility.ext

// Default error handler for tryCatch: reads the message and otherwise ignores the throwable.
internal object TryCatchHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.localizedMessage
    }
}
