/*
 * Keeps one banner ad for the whole process and either preloads it or puts it into a layout.
 * loadBannerSized only fetches the ad and sets flags. showBanner first tries the cached ad and,
 * when none is ready, requests one and attaches it when it arrives. requestBanner destroys the
 * previous ad before creating a new one, so at most one GMBannerAd is held here. The ready flag
 * gates display. Only the preload path sets loaded, and its value is handed to the caller's
 * onAdShow.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.obvadex.library.common.utility.log.LogUtil
import com.obvadex.library.common.utils.DeviceUtils
import app.analytics.listeners.BannerAdListener

object BannerAds {

    /**
     * The current ad; it is replaced on every request and set to null by destroy.
     */
    private var bannerAd: GMBannerAd? = null
    /**
     * True only between a successful load and the next destroy or load failure; showCachedBanner
     * requires it.
     */
    private var ready = false
    private var loaded = false

    @JvmStatic
    fun loadBanner(activity: Activity, adUnitId: String, height: Int) {
        loadBannerSized(activity, adUnitId, height)
    }

    /**
     * Preloads a banner without attaching it. Width defaults to the screen width in pixels and
     * height to 50. A later showBanner then finds ready set and shows this ad at once.
     */
    @JvmStatic
    @JvmOverloads
    fun loadBannerSized(
        activity: Activity,
        adUnitId: String,
        height: Int = 50,
        width: Int = DeviceUtils.getWidthPixels(activity)
    ) {
        requestBanner(activity, adUnitId, width, height, object : GMBannerAdLoadCallback {
            override fun onAdLoaded() {
                LogUtil.Forest.d("onAdLoaded")
                setReady(true)
                setLoaded(true)
            }

            override fun onAdFailedToLoad(error: AdError) {
                LogUtil.Forest.d("onAdFailedToLoad:" + error.message)
                setLoaded(false)
                setReady(false)
            }
        })
    }

    private fun requestBanner(
        activity: Activity,
        adUnitId: String,
        width: Int,
        height: Int,
        callback: GMBannerAdLoadCallback
    ) {
        // Destroying first also clears ready, so a showBanner made while this request is in flight
        // makes its own request instead of attaching the old view.
        destroy()
        bannerAd = GMBannerAd(activity, adUnitId)
        // The slot carries the requested pixel size, a refresh time of 30 and permission to show a
        // close button.
        val adSlot = GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(width, height)
            .setRefreshTime(30)
            .setAllowShowCloseBtn(true)
            .build()
        // The callback decides what follows. On the preload path it only sets flags; from
        // showBanner it also attaches the view.
        bannerAd?.loadAd(adSlot, callback)
    }

    /**
     * Shows a banner in layout, reusing a ready preloaded ad or else loading one and showing it on
     * arrival. The same bannerListener is attached either way, so caller events and the
     * close-then-reload cycle work the same on both paths.
     */
    @JvmStatic
    @JvmOverloads
    fun showBanner(
        activity: Activity,
        adUnitId: String,
        layout: ViewGroup,
        height: Int = 50,
        width: Int = DeviceUtils.getWidthPixels(activity),
        adListener: BannerAdListener?
    ) {
        val bannerListener = object : GMBannerAdListener {
            override fun onAdShow() {
                LogUtil.Forest.d("")
                adListener?.onAdShow(bannerAd, loaded)
            }

            override fun onAdShowFail(adError: AdError) {
                LogUtil.Forest.d(
                    "onAdShowFail:" + adError.message + "" + bannerAd?.adNetworkRitId
                )
                adListener?.onAdError(adError.code, adError.message)
            }

            override fun onAdClicked() {
                LogUtil.Forest.d("onAdClicked")
                adListener?.onAdClicked()
            }

            override fun onAdOpened() {
                LogUtil.Forest.d("onAdOpened")
                adListener?.onAdOpened()
            }

            override fun onAdLeftApplication() {
                LogUtil.Forest.d("onAdLeftApplication")
                adListener?.onAdLeftApplication()
            }

            override fun onAdClosed() {
                LogUtil.Forest.d("onAdClosed")
                adListener?.onAdClosed()
                // On close the ad is destroyed and a preload of the same size starts, so the next
                // showBanner can use the cache.
                setLoaded(false)
                destroy()
                // 关闭后销毁当前广告并预加载下一条
                loadBannerSized(activity, adUnitId, height, width)
            }
        }

        // A fresh request is made only when no cached ad is ready.
        if (!showCachedBanner(layout, bannerListener)) {
            requestBanner(activity, adUnitId, width, height, object : GMBannerAdLoadCallback {
                override fun onAdLoaded() {
                    LogUtil.Forest.d("onAdLoaded")
                    setReady(true)
                    // Only ready is set here, not loaded, so onAdShow reports whatever loaded held
                    // before. The return value is ignored because ready was just set.
                    showCachedBanner(layout, bannerListener)
                }

                override fun onAdFailedToLoad(adError: AdError) {
                    LogUtil.Forest.d("onAdFailedToLoad:" + adError.message)
                    // On this path a load failure reaches the caller as an error, whereas the
                    // preload path only logs it.
                    adListener?.onAdError(adError.code, adError.message)
                    setReady(false)
                }
            })
        }
    }

    /**
     * Returns true after replacing layout's children with the ad's view; false leaves the layout
     * untouched. Setting the listener here routes the ad's events to the most recent caller.
     */
    private fun showCachedBanner(layout: ViewGroup, bannerListener: GMBannerAdListener): Boolean {
        if (ready && bannerAd != null) {
            bannerAd?.setAdBannerListener(bannerListener)
            layout.removeAllViews()
            layout.addView(bannerAd?.bannerView)
            LogUtil.Forest.d("showBanner 代码位ID:" + bannerAd?.adNetworkRitId)
            return true
        }
        return false
    }

    /**
     * Same as showBanner with the screen width filled in, so Java callers can pass height and
     * listener by position.
     */
    @JvmStatic
    @JvmOverloads
    fun showBannerSimple(
        activity: Activity,
        adUnitId: String,
        layout: ViewGroup,
        height: Int,
        adListener: BannerAdListener?
    ) {
        showBanner(activity, adUnitId, layout, height, DeviceUtils.getWidthPixels(activity), adListener)
    }

    /**
     * Releases the SDK ad and clears ready, but leaves loaded as it is. It runs before every
     * request and on close.
     */
    @JvmStatic
    fun destroy() {
        bannerAd?.destroy()
        bannerAd = null
        ready = false
    }

    fun getBannerAd(): GMBannerAd? {
        return bannerAd
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun getLoaded(): Boolean {
        return loaded
    }
}
