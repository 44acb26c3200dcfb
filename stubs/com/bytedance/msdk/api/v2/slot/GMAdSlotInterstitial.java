// Stand-in for the ad mediation SDK (not served here): an interstitial ad slot. The stand-in's interstitial is a
// plain dialog that reads none of these settings, so the builder takes them and keeps nothing.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    private GMAdSlotInterstitial() {
    }

    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial();
        }
    }
}
