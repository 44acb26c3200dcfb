/*
 * Three preload outcomes for a reward video: loaded, cached or failed, none of them carrying any
 * detail.
 */
package app.analytics.listener

/**
 * 激励视频预加载回调（RewardAdManager.loadRewardAd 调用）
 */
interface RewardVideoCallback {
    fun onRewardVideoAdLoad()

    fun onRewardVideoCached()

    fun onRewardVideoFailed()
}
