package com.obvadex.library.common.utility.cache

/**
 * @desc: 缓存接口
 **/
interface ICache<K, V> {
    /**
     * 没有对应值时返回 null
     */
    fun get(key: K): V?

    fun put(key: K, value: V)
}
