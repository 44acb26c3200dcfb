/*
 * Manages one rewarded video ad as singleton state, loaded through the com.bytedance.msdk
 * mediation API with muted, portrait slots tagged with the device UUID. loadRewardAd fetches an ad
 * and marks it loaded once its video is cached, reporting progress to an optional
 * RewardVideoCallback. showRewardAd shows that ad through tryShow or, failing that, loads a fresh
 * one and shows it when its video is cached. It then attaches a listener that forwards playback
 * events to a RewardAdListener. Closing the ad releases it and, when an ad unit id was given,
 * loads the next one with no callback.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import app.analytics.listener.RewardAdListener
import app.analytics.listener.RewardVideoCallback
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.obvadex.library.common.utility.log.LogUtil.Forest
import com.obvadex.library.common.utils.DeviceUtils

/**
 *激励视频广告
 */
object RewardAdManager {

    /**
     * Replaced by each load; the callbacks look it up through getRewardAd at event time, so they
     * act on whichever ad is held at that moment.
     */
    private var rewardAd: GMRewardAd? = null

    /**
     * Set true by the load callbacks and set false only when a shown ad is closed.
     */
    private var rewardLoaded = false


    @JvmStatic
    @SuppressLint("WrongConstant")
    fun loadRewardAd(activity: Activity, adUnitId: String, callback: RewardVideoCallback?) {
        rewardAd = GMRewardAd(activity, adUnitId)
        val adSlot = GMAdSlotRewardVideo.Builder().apply {
            setMuted(true)
            setVolume(0F)
            setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            setUserID(DeviceUtils.getMyUUID())
            setOrientation(Configuration.ORIENTATION_PORTRAIT)
        }.build()

        rewardAd?.loadAd(
            adSlot,
            object : GMRewardedAdLoadCallback {
                // A successful load does not set the flag here; tryShow waits for
                // onRewardVideoCached, so an ad whose video has not been cached yet is not shown.
                override fun onRewardVideoAdLoad() {
                    Forest.e("load RewardVideo ad success !${getRewardAd()?.isReady}")
                    Forest.d("reward ad loadinfos: ${getRewardAd()?.adLoadInfoList}")
                    callback?.onRewardVideoAdLoad()
                }

                override fun onRewardVideoCached() {
                    Forest.d("onRewardVideoCached....缓存成功${getRewardAd()?.isReady}")
                    // From here on tryShow accepts the ad, provided isReady also reports true.
                    setRewardLoaded(true)
                    callback?.onRewardVideoCached()
                }

                override fun onRewardVideoLoadFail(adError: AdError) {
                    Forest.e("load RewardVideo ad error : " + adError.code + ", " + adError.message)
                    Forest.d("reward ad loadinfos: ${getRewardAd()?.adLoadInfoList}")
                    // The flag is left as it was; tryShow still requires isReady, so a held ad
                    // that failed to load is not shown.
                    callback?.onRewardVideoFailed()
                }
            }
        )


    }



    @JvmStatic
    fun showRewardAd(activity: Activity, adUnitId:String?,callback: RewardAdListener?) {
        Forest.d("isReady:${rewardAd?.isReady}")
        // A cached ad that is ready is shown at once. Otherwise the held ad is released, a new one
        // is created and loaded, and it is shown from onRewardVideoCached once its video is cached.
        if(!tryShow(activity)){
            // The previous ad is destroyed before its replacement is created, so only one ad
            // object stays alive.
            releaseRewardAd()
            rewardAd = GMRewardAd(activity, adUnitId)
            val adSlot = GMAdSlotRewardVideo.Builder().apply {
                setMuted(true)
                setVolume(0F)
                setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                setUserID(DeviceUtils.getMyUUID())
                setOrientation(Configuration.ORIENTATION_PORTRAIT)
            }.build()

            rewardAd?.loadAd(
                adSlot,
                object : GMRewardedAdLoadCallback {
                    override fun onRewardVideoAdLoad() {
                        Forest.e("load RewardVideo ad success !${getRewardAd()?.isReady}")
                        Forest.d("reward ad loadinfos: ${getRewardAd()?.adLoadInfoList}")
                        // Unlike loadRewardAd, this path sets the flag as soon as the load
                        // succeeds, before the video is cached.
                        setRewardLoaded(true)
                    }

                    override fun onRewardVideoCached() {
                        Forest.d("onRewardVideoCached....缓存成功${getRewardAd()?.isReady}")
                        setRewardLoaded(true)
                        // Shows the ad directly rather than through tryShow; the listener set
                        // below on this ad receives the show events.
                        getRewardAd()?.showRewardAd(activity)
                    }

                    override fun onRewardVideoLoadFail(adError: AdError) {
                        Forest.e("load RewardVideo ad error : " + adError.code + ", " + adError.message)
                        Forest.d("reward ad loadinfos: ${getRewardAd()?.adLoadInfoList}")
                        // Only load failures in this path reach the caller, through onRewardError,
                        // and no ad is shown.
                        callback?.onRewardError(adError.message)
                    }
                }
            )

        }
        // Attached in both branches: after tryShow it goes on the cached ad that was just shown,
        // otherwise on the new ad before its load completes.
        rewardAd?.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {
                Forest.d("loadRewardVideoAd onRewardedAdShow mttRewardAd:${getRewardAd()}")
                Forest.d("ecpm:${getRewardAd()?.preEcpm}")
                // The loaded flag and the ad are read at show time and passed on with the event.
                callback?.onRewardShow(isRewardLoaded(), getRewardAd())
            }

            override fun onRewardClick() {
                Forest.d("loadRewardVideoAd onRewardClick")
                callback?.onRewardClick()
            }

            override fun onRewardedAdClosed() {
                Forest.d("loadRewardVideoAd onRewardedAdClosed")
                callback?.onRewardClosed()
                // Clearing the flag and releasing the ad keep tryShow from reusing an ad that has
                // already played.
                setRewardLoaded(false)
                releaseRewardAd()
                // With a unit id, a load with no callback refills the held ad, so the next
                // showRewardAd can show it at once through tryShow.
                adUnitId?.let { loadRewardAd(activity,it,null) }
            }

            override fun onVideoComplete() {
                Forest.d("loadRewardVideoAd onVideoComplete")
                callback?.onVideoComplete()
            }

            override fun onVideoError() {
                Forest.d("loadRewardVideoAd onVideoError")
                callback?.onRewardError("onVideoError")
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                Forest.d("loadRewardVideoAd onRewardVerify")
                callback?.onRewardVerify(rewardItem)
            }

            override fun onSkippedVideo() {
                Forest.d("loadRewardVideoAd onSkippedVideo")
                callback?.onSkippedVideo()
            }

            override fun onRewardedAdShowFail(error: AdError) {
                // Show failures share onRewardError with load and video errors; the flag and the
                // ad are left in place.
                callback?.onRewardError(error.message)

            }
        })

    }


    private fun tryShow(activity: Activity): Boolean {
        // All three checks are needed: an ad must exist, must have been marked loaded by a
        // callback, and must report isReady from the SDK.
        if (rewardAd == null || !rewardLoaded || !rewardAd!!.isReady) {
            return false
        }
        rewardAd?.showRewardAd(activity)
        Forest.d("preEcpm:${rewardAd?.preEcpm}, adNetworkRitId:${rewardAd?.adNetworkRitId}")
        return true
    }

    fun releaseRewardAd() {
        // Destroys the SDK ad and drops the reference; the loaded flag is not touched here, so
        // callers clear it themselves where needed.
        rewardAd?.destroy()
        rewardAd = null
    }

    fun setRewardLoaded(rewardLoaded: Boolean) {
        this.rewardLoaded = rewardLoaded
    }

    fun getRewardAd(): GMRewardAd? {
        return rewardAd
    }

    fun isRewardLoaded(): Boolean {
        return rewardLoaded
    }

}
