// Stand-in for the ad mediation SDK (not served here): told once the SDK's config is loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
