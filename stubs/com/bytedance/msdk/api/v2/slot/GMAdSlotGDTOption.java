// Stand-in for the ad mediation SDK (not served here): GDT network options of an ad slot, kept as given.
package com.bytedance.msdk.api.v2.slot;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    private final FrameLayout.LayoutParams nativeAdLogoParams;

    private GMAdSlotGDTOption(FrameLayout.LayoutParams nativeAdLogoParams) {
        this.nativeAdLogoParams = nativeAdLogoParams;
    }

    public static class Builder {
        private FrameLayout.LayoutParams nativeAdLogoParams;

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams nativeAdLogoParams) {
            this.nativeAdLogoParams = nativeAdLogoParams;
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption(nativeAdLogoParams);
        }
    }
}
