package com.obvadex.library.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers common to every API request: JSON in and out.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
