/*
 * Tests BaseViewModel's coroutine launchers. They cover how launchOnResult and
 * launcherFlowOnResult report results and map thrown errors to ResponseThrowable codes. They also
 * cover how the launchers toggle the loading LiveData, toast messages and refuse to start without
 * a network. The helpers app, waitUntil and http defined here are shared with the other tests.
 * Work finishes off the main looper, so tests poll with waitUntil, which idles the looper between
 * checks to let posted results arrive.
 */
package com.obvadex.library.common

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.elnenia.qa.ycyaw.App
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obvadex.library.common.data.entity.BaseApiEntity
import com.obvadex.library.common.network.ERROR
import com.obvadex.library.common.network.ResponseThrowable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/**
 * The Robolectric application, cast to the app class that owns the component.
 */
fun app() = RuntimeEnvironment.getApplication() as App

/**
 * Polls cond for up to 5 seconds, idling the main looper and sleeping 20 ms between tries. It then
 * idles once more and fails the test if cond is still false.
 */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond() && System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(20)
    }
    idle()
    assertTrue(cond())
}

/**
 * Builds a Retrofit HttpException with the given status and raw body, for driving the error
 * mapping.
 */
fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val vm by lazy { TestVM(app().appComponent()) }
    private val toasts = ArrayList<String>()
    private val loading = ArrayList<Boolean>()

    @Before
    fun observe() {
        vm.defUI.toast.observeForever { toasts += it }
        vm.defUI.loading.observeForever { loading += it }
    }

    // Runs block through launchOnResult and returns whatever reached the success or error
    // callback, both of which store their receiver in out; the last callback sets done.
    private fun result(block: suspend CoroutineScope.() -> Any?): Any? {
        var out: Any? = null
        var done = false
        vm.launchOnResult(block, { out = this }, { out = this }, { done = true })
        waitUntil { done }
        return out
    }

    private fun error(block: suspend CoroutineScope.() -> Any?) = result(block) as ResponseThrowable

    @Test
    fun launchOnResultMapsResultsAndErrors() {
        val ok = BaseApiEntity(0, "ok", 1)
        val gate = CompletableDeferred<Unit>()
        var out: Any? = null
        // The gate holds the block open so loading can be seen as true before the result arrives.
        vm.launchOnResult({ gate.await(); ok }, { out = this })
        idle()
        assertEquals(listOf(true), loading)
        gate.complete(Unit)
        waitUntil { out != null }
        assertSame(ok, out)
        assertEquals(listOf(true, false), loading)
        // A response code of 5 rather than 0 maps to HTTP_API_ERROR carrying the server's message,
        // and that message is also toasted.
        with(error { BaseApiEntity(5, "bad", null) }) {
            assertEquals(ERROR.HTTP_API_ERROR.key to "bad", code to errMsg)
        }
        assertEquals("bad", toasts.last())
        // A 401 maps to a token error, a 500 whose body has a message yields that message, a 502
        // with an unparseable body maps to HTTP_ERROR, and an unknown host maps to NETWORK_ERROR.
        assertEquals(ERROR.TOKEN_ERROR.key, error { throw http(401, "{}") }.code)
        assertEquals("boom", error { throw http(500, """{"code":7,"message":"boom"}""") }.errMsg)
        assertEquals(ERROR.HTTP_ERROR.key, error { throw http(502, "oops") }.code)
        assertEquals(ERROR.NETWORK_ERROR.key, error { throw UnknownHostException() }.code)
    }

    @Test
    fun noConnectionOnlyToasts() {
        val cm = app().getSystemService(ConnectivityManager::class.java)
        // Reports the active network as disconnected WiFi, so both launchers should stop before
        // running any block.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        var ran = false
        vm.launchOnResult({ ran = true }, { ran = true }, complete = { ran = true })
        vm.launcherFlowOnResult({ ran = true }, { ran = true }, complete = { ran = true })
        idle()
        assertFalse(ran)
        // Although both launchers were called, a single network error toast and no loading change
        // are expected.
        assertEquals(listOf(vm.string(R.string.text_network_error)), toasts)
        assertTrue(loading.isEmpty())
    }

    @Test
    fun flowOnResultSucceedsOrToastsError() {
        var out = 0
        var done = false
        vm.launcherFlowOnResult({ 7 }, { out = this }, showDialog = true, complete = { done = true })
        waitUntil { done }
        assertEquals(7, out)
        assertEquals(false, loading.last())
        done = false
        // On failure the success callback must not run, so out stays 7, while complete still runs
        // and the network error text is toasted.
        vm.launcherFlowOnResult<Int>({ throw UnknownHostException() }, { out = 1 }, complete = { done = true })
        waitUntil { done }
        assertEquals(7, out)
        assertEquals(ERROR.NETWORK_ERROR.value, toasts.last())
    }

    @Test
    fun launchersAndEvents() {
        val threads = arrayOfNulls<Thread>(2)
        // launchUI is expected to run on the main thread and launchSync off it; join waits for the
        // latter to finish.
        vm.launchUI { threads[0] = Thread.currentThread() }
        runBlocking { vm.launchSync { threads[1] = Thread.currentThread() }.join() }
        idle()
        assertSame(Looper.getMainLooper().thread, threads[0])
        assertNotSame(Looper.getMainLooper().thread, threads[1])
        var got: Any? = null
        // LiveEventBus delivers by key, and postEvent is expected to send the value under the
        // given key.
        LiveEventBus.get<Any>("event").observeForever { got = it }
        vm.postEvent("event", 1)
        idle()
        assertEquals(1, got)
    }
}
