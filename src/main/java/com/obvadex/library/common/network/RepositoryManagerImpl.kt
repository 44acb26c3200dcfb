/*
 * Hands out Retrofit service implementations, creating each one with retrofit.create only on the
 * first request for its interface and afterwards reusing the cached instance, keyed by the
 * interface's name.
 */
package com.obvadex.library.common.network

import android.app.Application

import com.obvadex.library.common.utility.cache.CacheFactory
import com.obvadex.library.common.utility.cache.ICache
import com.obvadex.library.common.utility.ext.isNull

import retrofit2.Retrofit

class RepositoryManagerImpl(
    private val application: Application,
    private val retrofit: Retrofit
) : IRepositoryManager {

    /**
     * Built lazily, so the cache is created only when a service is first requested.
     */
    private val retrofitServiceCache: ICache<String, Any> by lazy {
        CacheFactory.creator(application, CacheFactory.retrofitService)
    }

    override fun <T : Any> obtainRetrofitService(service: Class<T>): T {
        var retrofitService = retrofitServiceCache.get(service.name)
        if (retrofitService.isNull()) {
            retrofitService = retrofit.create(service)
            retrofitServiceCache.put(service.name, retrofitService!!)
        }
        return retrofitService as T
    }
}
