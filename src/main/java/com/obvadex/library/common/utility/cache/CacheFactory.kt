package com.obvadex.library.common.utility.cache

import android.content.Context
import android.util.LruCache

/**
 * @desc: 按类型创建内存缓存
 **/
object CacheFactory {
    /**
     * Activity / Fragment 的数据缓存
     */
    const val activity = 1

    /**
     * Retrofit 接口实例缓存
     */
    const val retrofitService = 2

    private const val ACTIVITY_CACHE_SIZE = 80
    private const val RETROFIT_SERVICE_CACHE_SIZE = 150

    /**
     * An LRU cache holding at most 80 entries for [activity] and 150 for [retrofitService]; any
     * other type throws IllegalArgumentException.
     */
    fun creator(context: Context, type: Int): ICache<String, Any> {
        val maxSize = when (type) {
            activity -> ACTIVITY_CACHE_SIZE
            retrofitService -> RETROFIT_SERVICE_CACHE_SIZE
            else -> throw IllegalArgumentException("unknown cache type: $type")
        }
        val lruCache = LruCache<String, Any>(maxSize)
        return object : ICache<String, Any> {
            override fun get(key: String): Any? = lruCache.get(key)

            override fun put(key: String, value: Any) {
                lruCache.put(key, value)
            }
        }
    }
}
