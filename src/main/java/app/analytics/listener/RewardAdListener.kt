/*
 * Every callback here has an empty body, so a subclass that leaves one out ignores that event;
 * only onRewardVerify is handed a non-null RewardItem.
 */
package app.analytics.listener

import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd

/**
 * 激励视频展示回调（RewardAdManager.showRewardAd 调用），按需覆写
 */
abstract class RewardAdListener {
    open fun onRewardShow(isVerify: Boolean, rewardAd: GMRewardAd?) {}

    open fun onRewardClick() {}

    open fun onRewardClosed() {}

    open fun onVideoComplete() {}

    open fun onRewardVerify(rewardItem: RewardItem) {}

    open fun onSkippedVideo() {}

    open fun onRewardError(msg: String?) {}
}
