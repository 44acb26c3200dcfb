/*
 * Holds one interstitial ad and a loaded flag as shared singleton state, with ads loaded through
 * the com.bytedance.msdk mediation API. preload only loads an ad and marks it loaded.
 * showInterstitial starts its own load and shows the ad from the load callback through tryShow.
 * Both go through loadAd, which replaces whatever ad was held, so getInterstitialAd returns the ad
 * from the most recent load. Show events are forwarded to the optional InterstitialAdListener, and
 * closing the ad clears the flag.
 */
package app.ads

import android.app.Activity
import app.analytics.listener.InterstitialAdListener
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial
import com.obvadex.library.common.utility.ext.isNotNull
import com.obvadex.library.common.utility.log.LogUtil

/**
 * 插屏广告
 */
object InterstitialAdManager {
    /**
     * The ad from the latest loadAd call; the show callbacks and getInterstitialAd read this field
     * at event time instead of capturing their own reference.
     */
    private var interstitialAd: GMInterstitialAd? = null
    /**
     * Set true by a successful load, and false by a failed preload or by a close; tryShow refuses
     * to show while it is false.
     */
    private var adLoaded = false

    @JvmStatic
    fun preload(activity: Activity, adUnitId: String) {
        // No listener is passed, so a preload reports nothing to callers; its outcome is visible
        // only through isAdLoaded.
        loadAd(activity, adUnitId, null, object : GMInterstitialAdLoadCallback {
            override fun onInterstitialLoad() {
                setAdLoaded(true)
            }

            override fun onInterstitialLoadFail(error: AdError) {
                LogUtil.Forest.d("onInterstitialLoadFail")
                setAdLoaded(false)
            }
        })
    }

    /**
     * 加载并展示插屏广告
     */
    @JvmStatic
    fun showInterstitial(activity: Activity, adUnitId: String, listener: InterstitialAdListener?) {
        // Built before loading so that the load callback can hand it to tryShow; every event is
        // logged and forwarded only when listener is non-null.
        val gmListener = object : GMInterstitialAdListener {
            override fun onInterstitialShow() {
                LogUtil.Forest.d("onInterstitialShow")
                // Passes the currently held ad and flag, read when the ad is shown rather than
                // when this listener was built.
                listener?.onAdShow(getInterstitialAd(), isAdLoaded())
            }

            override fun onInterstitialAdClick() {
                LogUtil.Forest.d("onInterstitialAdClick")
                listener?.onInterstitialAdClick()
            }

            override fun onInterstitialShowFail(error: AdError) {
                LogUtil.Forest.d("onInterstitialShowFail")
                listener?.onAdError(error.code, error.message)
            }

            override fun onInterstitialClosed() {
                LogUtil.Forest.d("onInterstitialClosed")
                // Clearing the flag here keeps tryShow from showing an ad that has already been
                // displayed and closed.
                setAdLoaded(false)
                listener?.onInterstitialClosed()
            }

            override fun onAdOpened() {
                LogUtil.Forest.d("onAdOpened")
                listener?.onAdOpened()
            }

            override fun onAdLeftApplication() {
                LogUtil.Forest.d("onAdLeftApplication")
                listener?.onAdLeftApplication()
            }
        }
        loadAd(activity, adUnitId, listener, object : GMInterstitialAdLoadCallback {
            override fun onInterstitialLoad() {
                setAdLoaded(true)
                // The flag must be set first, because tryShow checks it before it attaches
                // gmListener and shows the ad.
                tryShow(activity, gmListener)
            }

            override fun onInterstitialLoadFail(error: AdError) {
                // A load failure goes to the same onAdError as a show failure, so the callback
                // alone does not tell the caller which step failed.
                listener?.onAdError(error.code, error.message)
            }
        })
    }



    private fun loadAd(
        activity: Activity,
        adUnitId: String,
        listener: InterstitialAdListener?,
        callback: GMInterstitialAdLoadCallback
    ) {
        // Each load destroys and replaces the held ad, so getInterstitialAd and the show callbacks
        // refer to the latest load.
        interstitialAd?.destroy()
        interstitialAd = GMInterstitialAd(activity, adUnitId)
        // Every slot uses the SDK's default Baidu and GDT options and a 600 by 600 image size.
        val interstitialAdSlot = GMAdSlotInterstitial.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setImageAdSize(600, 600)
            .build()
        interstitialAd?.loadAd(interstitialAdSlot, callback)
    }

    /**
     * 如果加载完毕就直接展示
     */
    private fun tryShow(activity: Activity, listener: GMInterstitialAdListener): Boolean {
        // Returns false without showing when no load has succeeded or no ad is held; the listener
        // is attached before showAd so that the first show events reach it.
        if (adLoaded && interstitialAd.isNotNull()) {
            interstitialAd?.setAdInterstitialListener(listener)
            interstitialAd?.showAd(activity)
            return true
        }
        return false
    }

    fun getInterstitialAd(): GMInterstitialAd? {
        return interstitialAd
    }

    fun setAdLoaded(adLoaded: Boolean) {
        this.adLoaded = adLoaded
    }

    fun isAdLoaded(): Boolean {
        return adLoaded
    }
}
