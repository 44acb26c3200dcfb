// Stand-in for the ad mediation SDK (not served here): AdMob native options, kept as given.
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
    private int adChoicesPlacement;
    private boolean requestMultipleImages;
    private boolean returnUrlsForImageAssets;

    public AdmobNativeAdOptions setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
        return this;
    }

    public AdmobNativeAdOptions setRequestMultipleImages(boolean requestMultipleImages) {
        this.requestMultipleImages = requestMultipleImages;
        return this;
    }

    public AdmobNativeAdOptions setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        return this;
    }
}
