/*
 * Robolectric tests of the commands that the game's script side sends through
 * CocosBridge.JSCallNative, each run against a fresh AppActivity and a local ApiServer. Replies to
 * the script are read back from the bridge's evalString log lines, and toJs parses them into the
 * JSON passed to CocosCaller. Ad dialogs are driven by clicking tagged views. Setup clears any
 * cached reward ad first.
 */
package com.elnenia.qa.ycyaw

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import apiserver.ApiServer
import app.ads.BannerAds
import app.ads.InterstitialAdManager
import app.ads.NativeAds
import app.ads.RewardAdManager
import app.analytics.Analytics
import com.elnenia.ycyaw.R
import com.obvadex.library.common.idle
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JsCommandsTest {
    private val server = ApiServer.start(0)
    private lateinit var game: AppActivity

    @Before
    fun start() {
        System.setProperty("api.host", "http://127.0.0.1:${server.address.port}")
        RewardAdManager.releaseRewardAd()
        RewardAdManager.setRewardLoaded(false)
        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Idles the main looper after each command so that posted work has run before the asserts.
     */
    private fun call(type: String, json: String) = CocosBridge.JSCallNative(type, json).also { idle() }
    private fun js() = logs("Cocos2dxJavascriptJavaBridge")
    /**
     * Keeps the CocosCaller calls with the given name and parses their second argument:
     * evalString: window["CocosCaller"]('n','{"a":1}'); yields {"a":1}.
     */
    private fun toJs(name: String) = js().filter { it.startsWith("evalString: window[\"CocosCaller\"]('$name','") }
        .map { JSONObject(it.substringAfter("','").removeSuffix("');")) }
    /**
     * Clicks the tagged view inside the most recently shown dialog, then idles.
     */
    private fun tapInDialog(tag: String) =
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>(tag).performClick().also { idle() }

    @Test
    fun wxLoginAndDistinctIdReachJs() {
        call("distinctId", "user-7")
        assertEquals("user-7", Analytics.getDistinctId())
        call("wxLogin", "")
        val login = toJs("wxLogin").single()
        // The login reply must carry every device field, and distinct_id must echo the earlier
        // distinctId command.
        for (key in listOf("code", "channel", "imei", "android_id", "mac", "distinct_id", "oaid")) assertTrue(key, login.has(key))
        assertTrue(login.getString("code").isNotEmpty())
        assertEquals("user-7", login.getString("distinct_id"))
    }

    @Test
    fun preLoadRewardAdLoadsTheWaterfallsAd() {
        call("preLoadRewardAd", """{"token":"t"}""")
        // Loading finishes asynchronously, so the looper is pumped until the manager reports a
        // loaded ad.
        waitFor { RewardAdManager.isRewardLoaded() }
        assertEquals("reward-10009", RewardAdManager.getRewardAd()!!.adNetworkRitId)
        assertTrue(RewardAdManager.getRewardAd()!!.isReady)
    }

    @Test
    fun lookVideoShowsRewardAdThenCachedOneAndReportsToJs() {
        call("lookVideo", """{"type":"exam","token":"t"}""")
        waitFor { toJs("lookVideo").isNotEmpty() }
        assertEquals("show", toJs("lookVideo").single().getString("show"))
        assertEquals(1, tracked("advertisement_1").size)
        tapInDialog("ad_close")
        // Takes each reply's first key other than type: after close, the script has heard show,
        // onRewardVerify and close, in that order.
        assertEquals(listOf("show", "onRewardVerify", "close"), toJs("lookVideo").map { it.keys().asSequence().first { k -> k != "type" && k != "" } })
        assertTrue(toJs("lookVideo").all { it.getString("type") == "exam" })
        assertEquals(1, tracked("play_result").size)
        // A second request brings two more replies, the skip adds a fifth, and play_result is
        // still tracked only once.
        call("lookVideo", """{"type":"exam","token":"t"}""")
        waitFor { toJs("lookVideo").size == 4 }
        tapInDialog("ad_skip")
        assertEquals("close", toJs("lookVideo").last().getString("close"))
        assertEquals(5, toJs("lookVideo").size)
        assertEquals(1, tracked("play_result").size)
    }

    @Test
    fun lookVideoWithoutTokenReportsErrorToJs() {
        call("lookVideo", """{"type":"exam"}""")
        waitFor { toJs("lookVideo").isNotEmpty() }
        // Without a token the script gets an error reply, and no ad dialog is opened.
        assertEquals("missing Authorization token", toJs("lookVideo").single().getString("error"))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun bannerCommandsShowCloseReloadAndHideBanner() {
        val box = game.findViewById<ViewGroup>(R.id.banner_container)
        call("loadBannerAd", "50")
        assertEquals(50, box.getChildAt(0).layoutParams.height)
        box.findViewWithTag<View>("ad_close").performClick()
        idle()
        // Closing removes the banner view but leaves the loaded flag set; after a preload the
        // banner shows again and a second advertisement_5 is tracked, and hideBanner then empties
        // the box.
        assertEquals(0, box.childCount)
        assertTrue(BannerAds.getLoaded())
        call("preLoadBannerAd", "")
        call("loadBannerAd", "50")
        assertEquals(1, box.childCount)
        assertEquals(2, tracked("advertisement_5").size)
        call("hideBanner", "")
        assertEquals(0, box.childCount)
        call("loadBannerAd", "50")
        box.findViewWithTag<View>("ad_close").performClick()
        call("loadBannerAd", "50")
        assertEquals(50, box.getChildAt(0).layoutParams.height)
    }

    @Test
    fun interstitialCommandsPreloadShowAndReportClose() {
        call("preLoadInterstitialAd", "")
        assertTrue(InterstitialAdManager.isAdLoaded())
        call("loadInterstitialAd", "")
        assertEquals(1, tracked("advertisement_3").size)
        tapInDialog("ad_close")
        assertEquals("close", toJs("interstitial").single().getString("close"))
        // Closing reports close to the script and clears the interstitial's loaded flag.
        assertFalse(InterstitialAdManager.isAdLoaded())
    }

    @Test
    fun playDotTracksDotWithOtherFields() {
        call("playDot", """{"dot":"level_up","level":3,"skip":null}""")
        // Only non-null fields other than dot become properties, and their values are sent as
        // strings: level 3 becomes "3", and skip is dropped.
        assertEquals("""{"level":"3"}""", props(tracked("level_up").single()).toString())
    }

    @Test
    fun copyPutsTextOnClipboardAndToasts() {
        call("copy", "invite-42")
        assertEquals("invite-42", game.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun loadFeedAdRendersNativeAdIntoFeedContainer() {
        AppActivity.loadFeedAd()
        idle()
        // The feed ad renders into ad_container, as its close tag shows, and is tracked once.
        assertNotNull(game.findViewById<ViewGroup>(R.id.ad_container).findViewWithTag("ad_close"))
        assertEquals(1, tracked("advertisement_4").size)
    }

    @Test
    fun feedAnalysisActionTracksTheNativeAd() {
        AppActivity.loadFeedAd()
        idle()
        FeedAnalysisAction(NativeAds.getNativeAd()).invoke()
        FeedAnalysisAction(null).invoke()
        val props = props(tracked("advertisement_4").last())
        assertEquals(2, tracked("advertisement_4").size)
        assertEquals("", props.getString("hierarchy_4"))
        // Each invocation, with the ad or with null, tracks one more advertisement_4 event; the
        // one from null still carries the expected default fields.
        assertEquals(15.0, props.getDouble(""), 0.001)
    }

    @Test
    fun nativeCallJsEscapesAndEvaluatesOnGlThread() {
        CocosBridge.nativeCallJS(game, "n", """{"a":"it's \ here"}""")
        assertTrue(js().isEmpty())
        idle()
        // Nothing is evaluated until the looper idles; the JSON then goes in single quotes, with
        // each ' escaped as \' and each backslash doubled.
        assertEquals("""evalString: window["CocosCaller"]('n','{"a":"it\'s \\ here"}');""", js().single())
    }
}
