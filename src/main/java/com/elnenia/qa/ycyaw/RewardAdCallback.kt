/*
 * Receives reward video load results for RewardAdManager.loadRewardAd calls made from
 * VideoManager; failure and caching are only logged, and a successful load does nothing.
 */
package com.elnenia.qa.ycyaw

import com.obvadex.library.common.utility.log.LogUtil

import app.analytics.listener.RewardVideoCallback

class RewardAdCallback : RewardVideoCallback {
    override fun onRewardVideoFailed() {
        LogUtil.d("preLoadRewardAd onRewardVideoLoadFail()")
    }

    override fun onRewardVideoCached() {
        LogUtil.d("preLoadRewardAd onRewardVideoCached()")
    }

    /**
     * 视频广告加载成功
     */
    override fun onRewardVideoAdLoad() {

    }
}
