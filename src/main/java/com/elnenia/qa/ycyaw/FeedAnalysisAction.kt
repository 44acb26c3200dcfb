/*
 * Reports one analytics event for a loaded native feed ad when invoked as a no-argument function.
 * It reads the ad's preEcpm and network placement id, builds key/value pairs, turns them into a
 * JSONObject and sends it with Analytics.track. A null ad sends nothing.
 */
package com.elnenia.qa.ycyaw

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.obvadex.library.common.utility.log.LogUtil

import app.analytics.Analytics

import org.json.JSONArray
import org.json.JSONObject

class FeedAnalysisAction(
    private val gmNativeAd: GMNativeAd?
) : () -> Unit {
    override fun invoke() {
        gmNativeAd?.let { nativeAd ->
            val arrays = if (nativeAd.preEcpm.toFloat() > 0) {
                // preEcpm is parsed to a float each time; for example, a preEcpm of 1500 logs
                // 1500.0 and 0.015, and the second pair below gets 15.0 (divided by 100).
                LogUtil.d("${nativeAd.preEcpm.toFloat()}, price:${nativeAd.preEcpm.toFloat() / 100000}")
                arrayOf(
                    "hierarchy_4" to (nativeAd.adNetworkRitId + ""),
                    "" to (nativeAd.preEcpm.toFloat() / 100)
                )
            } else {
                // A zero or negative eCPM sends only the placement id.
                arrayOf(
                    "hierarchy_4" to (nativeAd.adNetworkRitId + "")
                )
            }
            val jsonObject = JSONObject()
            // List values would be wrapped in a JSONArray; the String and Float values here take
            // the plain put branch.
            for (pair in arrays) {
                // 列表值转为JSONArray
                if (pair.second is List<*>) {
                    jsonObject.put(pair.first, JSONArray(pair.second as List<*>))
                } else {
                    jsonObject.put(pair.first, pair.second)
                }
            }
            Analytics.track("advertisement_4", jsonObject)
        }
    }
}
