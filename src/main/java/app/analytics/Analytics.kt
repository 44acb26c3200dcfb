/*
 * Holds one ThinkingAnalyticsSDK instance. init must run first, because every other call does
 * nothing while sdk is null.
 */
package app.analytics

import android.content.Context
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import org.json.JSONObject

object Analytics {
    private var sdk: ThinkingAnalyticsSDK? = null

    fun init(context: Context, appId: String, serverUrl: String) {
        sdk = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl)
    }

    @JvmStatic
    fun identify(distinctId: String) {
        sdk?.identify(distinctId)
    }

    fun track(eventId: String, properties: JSONObject) {
        sdk?.track(eventId, properties)
    }

    @JvmStatic
    fun getDistinctId(): String = if (sdk?.getDistinctId().isNullOrBlank()) "" else sdk?.getDistinctId()!!

    fun enableAutoTrack(eventTypes: List<ThinkingAnalyticsSDK.AutoTrackEventType>) {
        sdk?.enableAutoTrack(eventTypes)
    }
}
