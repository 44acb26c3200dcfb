/*
 * Sends reward-ad analytics events and fetches an ad unit code from the waterfall endpoint to
 * preload a reward video. uploadAnalysisRewardAd and uploadPlayResult each turn key/value pairs
 * into a JSONObject, wrapping list values in a JSONArray, and pass it to Analytics.track.
 * requestAdWaterfall sends an authorized request with the cache mode set to NO_CACHE. On a
 * non-null response, its code goes to preLoadRewardAd, which loads the ad through RewardAdManager
 * with a RewardAdCallback that logs the outcome.
 */
package com.elnenia.qa.ycyaw

import android.app.Activity

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.obvadex.library.common.utility.ext.tryCatch
import com.obvadex.library.common.utility.log.LogUtil
import com.obvadex.library.network.cache.model.CacheMode
import com.obvadex.library.network.exception.ApiException
import com.elnenia.qa.ycyaw.bean.AdInfoBean

import app.analytics.Analytics
import app.ads.RewardAdManager
import sdk.base.common.http.HttpClient
import sdk.base.common.http.callback.JsonCallback

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONObject

object VideoManager {
    @JvmStatic
    fun uploadAnalysisRewardAd(gmRewardAd: GMRewardAd?, isAdvance: Boolean, type: String) {
        // The body runs inside tryCatch; a null ad sends nothing.
        tryCatch {
            gmRewardAd?.let { rewardAd ->
                val array = if (rewardAd.preEcpm.toFloat() > 0) {
                    LogUtil.d("${rewardAd.preEcpm.toFloat()}")
                    // A positive preEcpm adds a fourth pair holding preEcpm / 100; for example,
                    // 2500 gives 25.0. A zero or negative value leaves only the three base pairs.
                    arrayOf(
                        "hierarchy_1" to "",
                        "ad_source_1" to (if (isAdvance) {
                                    ""
                                } else ""),
                        "reward_1" to type,
                        "" to (rewardAd.preEcpm.toFloat() / 100),
                    )
                } else {
                    arrayOf(
                        "hierarchy_1" to "",
                        "ad_source_1" to (if (isAdvance) {
                                    ""
                                } else ""),
                        "reward_1" to type,
                    )
                }
                val jsonObject = JSONObject()
                // Every value here is a String or a Float, so each pair takes the plain put
                // branch.
                for (pair in array) {
                    // 列表值转为JSONArray
                    if (pair.second is List<*>) {
                        jsonObject.put(pair.first, JSONArray(pair.second as List<*>))
                    } else {
                        jsonObject.put(pair.first, pair.second)
                    }
                }
                Analytics.track("advertisement_1", jsonObject)
            }
        }
    }

    @JvmStatic
    fun uploadPlayResult(adEnd: String) {
        // A one-pair event: adEnd is sent unchanged under ad_end.
        val array = arrayOf<Pair<String, Any>>(
            "ad_end" to adEnd
        )
        val jsonObject = JSONObject()
        for (pair in array) {
            // 列表值转为JSONArray
            if (pair.second is List<*>) {
                jsonObject.put(pair.first, JSONArray(pair.second as List<*>))
            } else {
                jsonObject.put(pair.first, pair.second)
            }
        }
        Analytics.track("play_result", jsonObject)
    }

    /**
     * 请求广告瀑布流
     * @param token
     */
    @JvmStatic
    fun requestAdWaterfall(token: String,activity: Activity) {
        // Only onSuccess acts; error, start, finish and cancel are ignored, so a failed request
        // preloads nothing.
        val callback : JsonCallback<AdInfoBean> =  object : JsonCallback<AdInfoBean>() {
            override fun onError(e: ApiException) {

            }

            override fun onStart() {

            }

            override fun onFinish() {

            }

            override fun onSuccess(bean: AdInfoBean?) {
                // A null body is skipped; otherwise bean.code is used as the reward ad unit id.
                if (bean != null) {
                    preLoadRewardAd(bean.code, activity)
                }
            }

            override fun onCancel() {

            }
        }
        // The token goes into the Authorization header exactly as passed, alongside a fixed APP
        // header.
        HttpClient.request("https://api.app.example/v1.ad/waterfall")
            .addHeader("Authorization",token)
            .addHeader("APP","10009")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(callback)
    }

    /**
     * 预加载看激励视频资源
     */
    fun preLoadRewardAd(adUnitId: String, activity: Activity) {
        LogUtil.d("$adUnitId")
        // A new RewardAdCallback is created for each load, and the activity is the one given to
        // requestAdWaterfall.
        RewardAdManager.loadRewardAd(activity, adUnitId, RewardAdCallback())
    }
}
