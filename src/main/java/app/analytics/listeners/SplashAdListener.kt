/*
 * Splash ad events covering loading, load error or timeout, display, click, dismissal and skip;
 * three of them pass the GMSplashAd.
 */
package app.analytics.listeners

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd

/**
 * 开屏广告回调（SplashAdManager 调用）
 */
interface SplashAdListener {
    fun onAdLoaded(ad: GMSplashAd?)

    fun onAdError(code: Int?, message: String?)

    fun onAdLoadTimeout()

    fun onAdShown(ad: GMSplashAd?)

    fun onAdClicked(ad: GMSplashAd?)

    fun onAdDismiss()

    fun onAdSkip()
}
