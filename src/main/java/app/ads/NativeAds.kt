/*
 * Loads one native express feed ad through the unified native loader, keeps the first returned ad
 * in a shared slot, renders it and passes its show, click and render events to a FeedAdListener.
 * The path runs loadNativeAdSized, then requestNativeExpress, then requestNative, whose
 * NativeLoadCallback stores the ad and calls renderAd with the same listener. Render success hands
 * the caller the ad's express view with its rendered size. A load failure is reported through
 * onRenderFail as well, with code -1.
 */
package app.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdmobNativeAdOptions
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.obvadex.library.common.utility.log.LogUtil
import com.obvadex.library.common.utils.DeviceUtils
import app.analytics.listeners.FeedAdListener

object NativeAds {

    /**
     * Written by NativeLoadCallback and setNativeAd. An empty load result leaves the previous ad
     * here, and that ad is then rendered again.
     */
    private var nativeAd: GMNativeAd? = null
    /**
     * Passed to onAdShow and cleared right after; within this object only that callback and the
     * public setter write it.
     */
    private var loaded = false

    @JvmStatic
    fun loadNativeAd(activity: Activity, adUnitId: String, feedAdListener: FeedAdListener) {
        loadNativeAdSized(activity, adUnitId, feedAdListener, DeviceUtils.getWidthPixels(activity), 0)
    }

    /**
     * Width defaults to the screen width in pixels and height to 0; both go unchanged into the
     * slot's image size.
     */
    @JvmStatic
    @JvmOverloads
    fun loadNativeAdSized(
        activity: Activity,
        adUnitId: String,
        feedAdListener: FeedAdListener,
        width: Int = DeviceUtils.getWidthPixels(activity),
        height: Int = 0
    ) {
        requestNativeExpress(activity, adUnitId, width, height, object : GMNativeExpressAdListener {
            override fun onAdShow() {
                LogUtil.Forest.d("")
                // The flag is reported before it is reset, so the caller sees the value stored
                // earlier through setLoaded.
                feedAdListener.onAdShow(nativeAd, loaded)
                setLoaded(false)
            }

            override fun onAdClick() {
                LogUtil.Forest.d("")
                feedAdListener.onAdClick()
            }

            override fun onRenderSuccess(width: Float, height: Float) {
                LogUtil.Forest.d("onRenderSuccess")
                // Reads the stored ad's express view at render time and passes it on with the
                // rendered width and height.
                feedAdListener.onRenderSuccess(nativeAd?.expressView, width, height)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtil.Forest.d("onRenderFail")
                feedAdListener.onRenderFail(code, msg)
            }
        })
    }

    /**
     * Wraps the express listener in the load callback so that loading and rendering share one
     * listener.
     */
    private fun requestNativeExpress(
        activity: Activity,
        adUnitId: String,
        width: Int,
        height: Int,
        listener: GMNativeExpressAdListener
    ) {
        requestNative(activity, adUnitId, width, height, NativeLoadCallback(listener))
    }

    private fun requestNative(
        activity: Activity,
        adUnitId: String,
        width: Int,
        height: Int,
        callback: GMNativeAdLoadCallback
    ) {
        // A new loader is made for each request; only the resulting ad is kept, not the loader.
        val nativeAdLoader = GMUnifiedNativeAd(activity, adUnitId)
        val admobNativeAdOptions = AdmobNativeAdOptions()
            .setAdChoicesPlacement(1)
            .setRequestMultipleImages(false)
        admobNativeAdOptions.setReturnUrlsForImageAssets(true)

        // The ad logo is 40 by 13 dp, converted to pixels and pinned to the bottom-right corner;
        // it is applied through the GDT option.
        val layoutParams = FrameLayout.LayoutParams(
            UIUtils.dip2Px(activity, 40f).toInt(),
            UIUtils.dip2Px(activity, 13f).toInt(), Gravity.BOTTOM or Gravity.RIGHT
        )

        val gmAdSlotGDTOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams)
        // Asks for a single ad, which is why the load callback reads only the first element.
        val adSlot = GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(gmAdSlotGDTOption.build())
            .setAdmobNativeAdOptions(admobNativeAdOptions)
            .setAdStyleType(1)
            .setImageAdSize(width, height)
            .setAdCount(1)
            .build()
        nativeAdLoader.loadAd(adSlot, callback)
    }

    class NativeLoadCallback(
        private val listener: GMNativeExpressAdListener
    ) : GMNativeAdLoadCallback {
        /**
         * Takes index 0 when the list is non-empty, then renders whatever nativeAd holds. An empty
         * result therefore re-renders the previous ad, or does nothing if none is stored.
         */
        override fun onAdLoaded(loaded: List<GMNativeAd>) {
            LogUtil.Forest.d("onAdLoaded")
            if (loaded.size > 0) {
                nativeAd = loaded[0]
            }
            renderAd(nativeAd, listener)
        }

        override fun onAdLoadedFail(adError: AdError) {
            LogUtil.Forest.d("onAdLoadedFail")
            // Load failure is surfaced as a render failure with no view, no message and code -1,
            // so callers handle both through onRenderFail.
            listener.onRenderFail(null, null, -1)
        }
    }

    /**
     * Returns whether rendering started. The listener is set before render so that render
     * callbacks reach it; callers here ignore the result.
     */
    private fun renderAd(ad: GMNativeAd?, listener: GMNativeExpressAdListener): Boolean {
        if (ad != null) {
            ad.setNativeAdListener(listener)
            ad.render()
            return true
        }
        return false
    }

    fun getNativeAd(): GMNativeAd? {
        return nativeAd
    }

    /**
     * Lets outside code replace or clear the stored ad, which changes what onRenderSuccess and
     * onAdShow report.
     */
    fun setNativeAd(ad: GMNativeAd?) {
        nativeAd = ad
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun getLoaded(): Boolean {
        return loaded
    }
}
