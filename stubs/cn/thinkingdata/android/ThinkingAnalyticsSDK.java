// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android, not served here): it keeps the distinct id
// (the identified id, else a random id generated once per install and kept in SharedPreferences) and, instead of
// sending events to the receiver at serverUrl, logs each tracked event with its distinct id and properties.
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    public enum AutoTrackEventType { APP_START, APP_END, APP_INSTALL, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH }

    private final SharedPreferences prefs;
    private volatile String identifiedId;

    private ThinkingAnalyticsSDK(Context context, String appId) {
        this.prefs = context.getSharedPreferences("ThinkingAnalyticsSDK_" + appId, Context.MODE_PRIVATE);
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK instance = INSTANCES.get(appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(context.getApplicationContext(), appId);
            INSTANCES.put(appId, instance);
        }
        return instance;
    }

    public void identify(String distinctId) {
        identifiedId = distinctId;
    }

    public synchronized String getDistinctId() {
        if (identifiedId != null) {
            return identifiedId;
        }
        String randomId = prefs.getString("random_id", null);
        if (randomId == null) {
            randomId = UUID.randomUUID().toString();
            prefs.edit().putString("random_id", randomId).apply();
        }
        return randomId;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " distinct_id=" + getDistinctId() + " properties=" + properties);
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        Log.i(TAG, "enableAutoTrack " + eventTypes);
    }
}
