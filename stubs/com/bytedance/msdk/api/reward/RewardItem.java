// Stand-in for the ad mediation SDK (not served here): the reward a reward ad grants when its video is watched to the end
// (handed to GMRewardedAdListener.onRewardVerify; the app reads nothing from it).
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
