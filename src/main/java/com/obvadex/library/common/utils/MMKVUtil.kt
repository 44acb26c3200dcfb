/*
 * A process-wide key-value store built on the Tencent MMKV default instance. initMMKV must run
 * before the first instance() call, because the single instance reads MMKV.defaultMMKV() when it
 * is constructed. The typed get overloads pick the decode call from the type of the default value.
 * The put overloads pick the encode call from the value's static or runtime type.
 */
package com.obvadex.library.common.utils

import android.app.Application
import android.os.Parcelable
import com.obvadex.library.common.utility.log.LogUtil
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode

class MMKVUtil private constructor() {
    companion object {
        /**
         * Created once on first access under a lock, so every caller shares the same MMKV handle.
         */
        private val mmkvStore: MMKVUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MMKVUtil()
        }

        fun initMMKV(application: Application) {
            MMKV.initialize(application)
        }

        @JvmStatic
        fun instance(): MMKVUtil {
            return mmkvStore
        }
    }

    /**
     * Resolved at construction, which is why MMKV.initialize must already have run.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun clear() {
        mmkv.clearAll()
    }

    operator fun contains(key: String): Boolean = mmkv.containsKey(key)

    /**
     * The overload follows defValue's type: get("k", 0L) decodes a Long and get("k", "") decodes a
     * String. A bare get(key) matches several overloads whose defaults are all optional, so
     * callers must pass a default.
     */
    operator fun get(key: String, defValue: Double = 0.0): Double = mmkv.decodeDouble(key, defValue)

    operator fun get(key: String, defValue: Float = 0f): Float = mmkv.decodeFloat(key, defValue)

    operator fun get(key: String, defValue: Int = 0): Int = mmkv.decodeInt(key, defValue)

    operator fun get(key: String, defValue: Long = 0): Long = mmkv.decodeLong(key, defValue)

    /**
     * Has no default value; it returns null when nothing is stored under the key.
     */
    operator fun <T : Parcelable> get(key: String, clazz: Class<T>): T? =
        mmkv.decodeParcelable(key, clazz)

    operator fun get(key: String, defValue: String = ""): String = mmkv.decodeString(key, defValue)

    operator fun get(key: String, defValue: Boolean = false): Boolean =
        mmkv.decodeBool(key, defValue)

    /**
     * For a Parcelable argument this generic overload is more specific than put(key, Any), so
     * Parcelable values resolve here at compile time.
     */
    fun <T : Parcelable> put(key: String, t: T) {
        mmkv.encode(key, t)
    }

    /**
     * Branches on the runtime type. A value of any unlisted type, such as a Parcelable typed as
     * Any, is only logged and is not stored.
     */
    fun put(key: String, value: Any) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> LogUtil.e("mmkv save value error! $key --> $value")
        }
    }

    fun put(key: String, sets: Set<String>) {
        mmkv.encode(key, sets)
    }


    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

}
