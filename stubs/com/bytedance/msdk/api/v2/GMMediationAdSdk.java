// Stand-in for the ad mediation SDK (not served here): the SDK's entry point. Its config counts as loaded once a
// registered callback has been answered (on the main looper); getZbh gives the device's ANDROID_ID ("" if none).
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class GMMediationAdSdk {
    private static volatile boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            if (callback != null) {
                callback.configLoad();
            }
        });
    }

    public static String getZbh(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
