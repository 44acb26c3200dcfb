/*
 * Caches at most one splash ad and shows it in a caller's container, falling back to a direct
 * network load when no ready ad exists. The shared splashAd and ready fields link the paths:
 * preloadSplashAd fills splashAd, and PreloadCallback sets ready once loading succeeds.
 * showCachedAd needs both a non-null splashAd and ready set to true. After the user dismisses or
 * skips an ad, AdListener destroys it and starts a new preload, so each cycle leaves the next ad
 * waiting for the next call to loadAndShowSplash.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import app.analytics.listeners.SplashAdListener
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.obvadex.library.common.utility.log.LogUtil

object SplashAdManager {
  /**
   * The single instance shared by the preload path and the direct load path; destroyAd is the only
   * place that sets it back to null.
   */
  private var splashAd: GMSplashAd? = null

  // 预加载的广告是否已加载完成
  private var ready = false

  // 是否有缓存的广告
  private fun showCachedAd(container: ViewGroup): Boolean {
    // Returns false while a preload is still running or after it timed out or failed, so the
    // caller starts a direct load instead.
    splashAd?.let { ad ->
      if (ready) {
        container.removeAllViews()
        ad.showAd(container)
        LogUtil.Forest.d("preEcpm:" + ad.preEcpm + ", adNetworkRitId:" + ad.adNetworkRitId)
        return true
      }
    }
    return false
  }

  // 启动或缓存广告是否不存在
  fun loadAndShowSplash(
    activity: Activity,
    viewGroup: ViewGroup,
    adUnitId: String,
    splashAdListener: SplashAdListener?,
    appId: String,
    slotId: String
  ) {
    // A cached ad reports to this caller from now on.
    splashAd?.setAdSplashListener(AdListener(splashAdListener, activity, adUnitId))
    // If the cache check fails here, loadSplashAd runs the same check again before building a new
    // instance.
    if (!showCachedAd(viewGroup)) {
      loadSplashAd(
        activity,
        viewGroup,
        adUnitId,
        LoadCallback(splashAdListener, viewGroup),
        AdListener(splashAdListener, activity, adUnitId),
        appId,
        slotId
      )
    }
  }

  fun preloadSplashAd(activity: Activity, adUnitId: String, listener: GMSplashAdListener?) {
    splashAd = GMSplashAd(activity, adUnitId)
    val width = activity.resources.displayMetrics.widthPixels
    // Height is 85% of the screen height, truncated; for example, 1920 px becomes 1632.
    val height = (activity.resources.displayMetrics.heightPixels * 0.85).toInt()
    val slot = GMAdSlotSplash.Builder()
      .setImageAdSize(width, height)
      .setSplashPreLoad(true)
      .setMuted(false)
      .setVolume(1.0f)
      .setTimeOut(8000)
      .setSplashButtonType(1)
      .setDownloadType(1)
      .build()
    splashAd?.apply {
      // PreloadCallback only updates ready and shows nothing; the ad stays hidden until
      // showCachedAd puts it in a container.
      loadAd(slot, PreloadCallback())
      setAdSplashListener(listener)
    }
  }

  fun getSplashAd() = splashAd

  /**
   * Shows the ad as soon as it loads. It never sets ready, so an ad loaded this way is never
   * treated as a cached ad.
   */
  private class LoadCallback(
    private val listener: SplashAdListener?,
    private val container: ViewGroup
  ) : GMSplashAdLoadCallback {
    override fun onAdLoadTimeout() {
      LogUtil.Forest.d("onAdLoadTimeout")
      listener?.onAdLoadTimeout()
    }

    override fun onSplashAdLoadFail(error: AdError) {
      LogUtil.Forest.d("onSplashAdLoadFail")
      listener?.onAdError(error.code, error.message)
    }

    override fun onSplashAdLoadSuccess() {
      LogUtil.Forest.d("onSplashAdLoadSuccess")
      // getSplashAd() is read when the callback runs, so it returns whichever instance is current
      // at that moment.
      listener?.onAdLoaded(getSplashAd())
      container.removeAllViews()
      getSplashAd()?.showAd(container)
    }
  }

  private class AdListener(
    private val listener: SplashAdListener?,
    private val activity: Activity,
    private val adUnitId: String
  ) : GMSplashAdListener {
    override fun onAdClicked() {
      listener?.onAdClicked(getSplashAd())
    }

    override fun onAdDismiss() {
      LogUtil.Forest.d("onAdDismiss")
      listener?.onAdDismiss()
      // Destroying the ad also clears ready. The preload then reuses this same listener, so the
      // next cached ad reports to the same SplashAdListener.
      destroyAd()
      preloadSplashAd(activity, adUnitId, this)
    }

    override fun onAdShow() {
      LogUtil.Forest.d("onAdShow")
      listener?.onAdShown(getSplashAd())
    }

    override fun onAdShowFail(error: AdError) {
      LogUtil.Forest.d("onAdShowFail")
      listener?.onAdError(error.code, error.message)
    }

    override fun onAdSkip() {
      LogUtil.Forest.d("onAdSkip")
      listener?.onAdSkip()
      destroyAd()
      preloadSplashAd(activity, adUnitId, this)
    }
  }

  // 加载广告（开屏加载监听）
  fun loadSplashAd(
    activity: Activity,
    viewGroup: ViewGroup,
    adUnitId: String,
    callback: GMSplashAdLoadCallback?,
    splashAdListener: GMSplashAdListener,
    appId: String,
    slotId: String
  ) {
    LogUtil.Forest.d("loadSplashAd")
    if (!showCachedAd(viewGroup)) {
      // Releases any instance that is not ready and clears ready before the new instance replaces
      // it.
      destroyAd()
      splashAd = GMSplashAd(activity, adUnitId)
      val width = activity.resources.displayMetrics.widthPixels
      val height = (activity.resources.displayMetrics.heightPixels * 0.85).toInt()
      val slot = GMAdSlotSplash.Builder()
        .setImageAdSize(width, height)
        .setSplashPreLoad(true)
        .setMuted(false)
        .setVolume(1.0f)
        .setTimeOut(8000)
        .setSplashButtonType(1)
        .setDownloadType(1)
        .build()
      // Only this path passes appId and slotId with the request; preloads call loadAd with the
      // slot alone.
      val requestInfo = PangleNetworkRequestInfo(appId, slotId)
      splashAd?.apply {
        loadAd(slot, requestInfo, callback)
        setAdSplashListener(splashAdListener)
      }
    }
  }

  /**
   * Timeout and failure both leave ready false, so showCachedAd declines and the next show falls
   * back to a direct load.
   */
  private class PreloadCallback : GMSplashAdLoadCallback {
    override fun onAdLoadTimeout() {
      LogUtil.Forest.d("onAdLoadTimeout")
      setReady(false)
    }

    override fun onSplashAdLoadFail(error: AdError) {
      LogUtil.Forest.d("onSplashAdLoadFail")
      setReady(false)
    }

    override fun onSplashAdLoadSuccess() {
      LogUtil.Forest.d("onSplashAdLoadSuccess")
      setReady(true)
    }
  }

  fun destroyAd() {
    // Release the ad before dropping the reference. getSplashAd() returns null and nothing counts
    // as cached until the next load.
    splashAd?.destroy()
    splashAd = null
    ready = false
  }

  /**
   * Only sets the flag; showCachedAd still needs splashAd to be non-null before it will show
   * anything.
   */
  fun setReady(ready: Boolean) {
    this.ready = ready
  }
}
