/*
 * Robolectric tests of the app's startup work and splash flow, run against an ApiServer on a local
 * port. The helpers read captured log lines: tracked picks events from the analytics tag, props
 * parses the JSON after properties=, and waitFor pumps the main looper until a condition holds.
 * The tests cover analytics, key-value storage, one HTTP round trip, the idle timer's reaction to
 * pause and resume, splash ads that end by timeout, by skip or by close, and the game activity's
 * view tree.
 */
package com.elnenia.qa.ycyaw

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import apiserver.ApiServer
import app.ads.SplashAdManager
import app.analytics.Analytics
import app.analytics.listeners.SplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.elnenia.qa.ycyaw.bean.AdInfoBean
import com.elnenia.ycyaw.R
import com.obvadex.library.common.idle
import com.obvadex.library.common.utils.MMKVUtil
import com.obvadex.library.network.exception.ApiException
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import sdk.base.common.http.HttpClient
import sdk.base.common.http.callback.JsonCallback
import java.time.Duration

internal fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
internal fun tracked(event: String) = logs("ThinkingAnalyticsSDK").filter { it.startsWith("track $event ") }
internal fun props(line: String) = JSONObject(line.substringAfter("properties="))
/**
 * Polls for up to five seconds, idling the main looper and sleeping 20 ms between checks, then
 * asserts, so a timeout fails the test.
 */
internal fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    assertTrue(cond())
}

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * Port 0 lets the system pick a free port; the server is stopped after each test.
     */
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun startSetsUpAnalyticsStorageHttpAndIdleTimer() {
        assertTrue(logs("ThinkingAnalyticsSDK").contains(
            "enableAutoTrack [APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH]"))
        Analytics.track("boot", JSONObject())
        assertEquals(1, tracked("boot").size)
        MMKVUtil.instance().put("k", "v")
        assertEquals("v", MMKVUtil.instance()["k", ""])
        System.setProperty("api.host", "http://127.0.0.1:${server.address.port}")
        var code: String? = null
        HttpClient.request("v1.ad/waterfall").addHeader("Authorization", "t").addHeader("APP", "10009")
            .execute(object : JsonCallback<AdInfoBean>() {
                override fun onSuccess(r: AdInfoBean?) { code = r?.code }
                override fun onError(e: ApiException) { code = e.message }
            })
        // The callback arrives asynchronously, so the looper is pumped until either branch has set
        // code.
        waitFor { code != null }
        assertEquals("reward-10009", code)
        // The request log under debugli must end with the path, the status and the body.
        assertTrue(logs("debugli").any { it.endsWith("/v1.ad/waterfall -> 200 {\"code\":\"reward-10009\"}") })
        // The idle timer may run only while AppActivity is paused: it is off after setup, on after
        // pause and off again after resume.
        val timer = shadowOf((RuntimeEnvironment.getApplication() as App).idleTimer)
        val game = Robolectric.buildActivity(AppActivity::class.java).setup()
        assertFalse(timer.hasStarted())
        game.pause()
        assertTrue(timer.hasStarted())
        game.resume()
        assertFalse(timer.hasStarted())
    }

    @Test
    fun splashShowsAdThenOpensGameAndPreloadsNext() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        assertNotNull(splash.get().findViewById<View>(R.id.splash_ad).findViewWithTag("ad_close"))
        assertEquals(1, tracked("advertisement_2").size)
        // Exactly one dialog was shown, and it is already dismissed once the ad is up.
        assertFalse(ShadowDialog.getShownDialogs().single().isShowing)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        val shown = SplashAdManager.getSplashAd()
        // Advancing the clock by the ad's display time lets the ad end by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.DISPLAY_MS))
        assertOpensGameAndPreloads(splash, shown)
    }

    @Test
    fun splashSkipOpensGame() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val shown = SplashAdManager.getSplashAd()
        splash.get().findViewById<View>(R.id.splash_ad).findViewWithTag<View>("ad_skip").performClick()
        assertOpensGameAndPreloads(splash, shown)
    }

    private fun assertOpensGameAndPreloads(splash: ActivityController<SplashActivity>, shown: GMSplashAd?) {
        // Ending the splash must start AppActivity, finish the splash and leave a newly loaded
        // splash ad that differs from the one shown.
        assertEquals(AppActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component?.className)
        assertTrue(splash.get().isFinishing)
        assertNotNull(shown)
        assertNotNull(SplashAdManager.getSplashAd())
        assertNotSame(shown, SplashAdManager.getSplashAd())
        splash.pause().stop().destroy()
    }

    @Test
    fun splashShownAgainReportsToTheNewCallerAndWaitsForItsOwnLoad() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = FrameLayout(act).also { act.setContentView(it) }
        val heard = ArrayList<String>()
        fun caller(name: String) = object : SplashAdListener {
            override fun onAdLoaded(ad: GMSplashAd?) { heard += "$name loaded" }
            override fun onAdError(code: Int?, message: String?) { heard += "$name error" }
            override fun onAdLoadTimeout() {}
            override fun onAdShown(ad: GMSplashAd?) { heard += "$name shown" }
            override fun onAdClicked(ad: GMSplashAd?) {}
            override fun onAdDismiss() { heard += "$name dismiss" }
            override fun onAdSkip() {}
        }
        // Each call shows into the same box with a fresh listener named after the caller.
        fun show(name: String) = SplashAdManager.loadAndShowSplash(act, box, "", caller(name), "", "")
        fun close() = box.findViewWithTag<View>("ad_close").performClick()
        show("a")
        idle()
        close()
        idle()
        show("b")
        idle()
        close()
        show("c")
        idle()
        // Expected order: b hears shown and dismiss but no loaded, while c, called right after b's
        // close without idling, hears its own loaded before shown, and a hears nothing after its
        // dismiss.
        assertEquals(listOf("a loaded", "a shown", "a dismiss", "b shown", "b dismiss", "c loaded", "c shown"), heard)
    }

    @Test
    fun gameScreenHostsEngineViewAndAdContainers() {
        val game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // The content frame's first child must be the engine's GL surface, with the banner and
        // feed ad containers inside the same frame.
        val frame = game.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertTrue(frame.getChildAt(0) is Cocos2dxGLSurfaceView)
        assertNotNull(frame.findViewById(R.id.banner_container))
        assertNotNull(frame.findViewById(R.id.ad_container))
    }
}
