// Stand-in for the ad mediation SDK (not served here): AdMob native options. The stand-in's native ad reads none
// of them, so the setters take them and keep nothing.
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
    public AdmobNativeAdOptions setAdChoicesPlacement(int adChoicesPlacement) {
        return this;
    }

    public AdmobNativeAdOptions setRequestMultipleImages(boolean requestMultipleImages) {
        return this;
    }

    public AdmobNativeAdOptions setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
        return this;
    }
}
