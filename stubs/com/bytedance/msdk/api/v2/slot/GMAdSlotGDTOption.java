// Stand-in for the ad mediation SDK (not served here): GDT network options of an ad slot. The stand-in serves no
// GDT ads, so the builder takes these settings and keeps nothing.
package com.bytedance.msdk.api.v2.slot;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    private GMAdSlotGDTOption() {
    }

    public static class Builder {
        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams nativeAdLogoParams) {
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
