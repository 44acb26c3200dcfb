/*
 * Unit tests for small helpers: string extensions, price formatting, the MMKV key-value wrapper,
 * the Retrofit service cache in RepositoryManagerImpl, and tryCatch. Each test stands alone, and
 * the MMKV test clears the store at its end.
 */
package com.obvadex.library.common

import android.os.Bundle
import com.obvadex.library.common.network.RepositoryManagerImpl
import com.obvadex.library.common.utility.ext.invalid
import com.obvadex.library.common.utility.ext.isNotNullOrBlank
import com.obvadex.library.common.utility.ext.isSpace
import com.obvadex.library.common.utility.ext.price
import com.obvadex.library.common.utility.ext.tryCatch
import com.obvadex.library.common.utils.MMKVUtil
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

/**
 * A minimal Retrofit interface used only to compare the service instances the repository returns.
 */
interface PingService {
    @GET("ping")
    fun ping(): Call<ResponseBody>
}

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun stringExt() {
        val nothing: Any? = null
        // invalid turns null or blank input into the fallback, empty by default, and otherwise
        // gives the value as a string, so 5 becomes "5" and a tab with fallback x gives x.
        assertEquals(listOf("", "", "a", "x", "5"), listOf(nothing.invalid(), " ".invalid(), "a".invalid(), "\t".invalid("x"), (5 as Any?).invalid()))
        assertEquals(listOf(false, false, true), listOf(null, " \n", " a").map { it.isNotNullOrBlank() })
        // isSpace treats null, empty and whitespace-only strings as true.
        assertEquals(listOf(true, true, true, false), listOf(null, "", "  ", "a").map { it.isSpace() })
        // price reads the Int as cents, so 1999 gives 19.99.
        assertEquals("19.99", 1999.price())
    }

    @Test
    fun mmkvStoresEachType() {
        val store = MMKVUtil.instance()
        store.put("s", "v"); store.put("f", 1.5f); store.put("b", true); store.put("i", 3)
        store.put("l", 4L); store.put("d", 2.25); store.put("bytes", byteArrayOf(1))
        store.put("set", setOf("a")); store.put("list", listOf(1))
        store.put("bundle", Bundle().apply { putString("k", "w") })
        // Each read passes a default of the stored type and gets the stored value back.
        assertEquals(listOf<Any>("v", 1.5f, true, 3, 4L, 2.25), listOf<Any>(store["s", ""], store["f", 0f], store["b", false], store["i", 0], store["l", 0L], store["d", 0.0]))
        assertEquals("w", store["bundle", Bundle::class.java]!!.getString("k"))
        assertTrue("bytes" in store && "set" in store)
        // put with a List is expected to store nothing under the key.
        assertFalse("list" in store)
        store.remove("s")
        // After remove, the key is gone and reads fall back to the given default.
        assertEquals(listOf(false, "dflt"), listOf("s" in store, store["s", "dflt"]))
        store.clear()
        assertFalse("i" in store)
    }

    @Test
    fun repositoryCachesServices() {
        val repo = RepositoryManagerImpl(app(), Retrofit.Builder().baseUrl("http://localhost/").build())
        // Two requests for the same interface return the same instance.
        assertSame(repo.obtainRetrofitService(PingService::class.java), repo.obtainRetrofitService(PingService::class.java))
    }

    @Test
    fun tryCatchHandsOnOrSwallows() {
        val boom = IllegalStateException()
        var caught: Throwable? = null
        // The handler receives the very exception that was thrown.
        tryCatch({ caught = it }) { throw boom }
        assertSame(boom, caught)
        // Without a handler the exception is swallowed and the test carries on.
        tryCatch { throw boom }
    }
}
