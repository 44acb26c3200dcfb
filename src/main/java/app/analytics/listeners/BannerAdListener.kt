/*
 * Banner ad events; onAdOpened and onAdLeftApplication have empty default bodies, so an
 * implementer must override only the other four.
 */
package app.analytics.listeners

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd

/**
 * Banner 广告回调（BannerAds 调用）
 */
interface BannerAdListener {
    fun onAdShow(bannerAd: GMBannerAd?, isServerBidding: Boolean)

    fun onAdError(code: Int, message: String?)

    fun onAdClicked()

    fun onAdOpened() {}

    fun onAdLeftApplication() {}

    fun onAdClosed()
}
