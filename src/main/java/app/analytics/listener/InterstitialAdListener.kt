/*
 * Callbacks for one interstitial ad: shown, clicked, failed with a nullable code and message,
 * closed, opened, and the user leaving the app.
 */
package app.analytics.listener

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd

/**
 * 插屏广告回调（InterstitialAdManager 调用）
 */
interface InterstitialAdListener {
    fun onAdShow(interstitialAd: GMInterstitialAd?, isServerBidding: Boolean)

    fun onInterstitialAdClick()

    fun onAdError(code: Int?, message: String?)

    fun onInterstitialClosed()

    fun onAdOpened()

    fun onAdLeftApplication()
}
