// Stand-in for the ad mediation SDK (not served here): an interstitial ad slot, kept as given.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    private final GMAdSlotBaiduOption baiduOption;
    private final GMAdSlotGDTOption gdtOption;
    private final int width;
    private final int height;

    private GMAdSlotInterstitial(Builder b) {
        baiduOption = b.baiduOption;
        gdtOption = b.gdtOption;
        width = b.width;
        height = b.height;
    }

    public static class Builder {
        private GMAdSlotBaiduOption baiduOption;
        private GMAdSlotGDTOption gdtOption;
        private int width;
        private int height;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            this.baiduOption = baiduOption;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            this.gdtOption = gdtOption;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial(this);
        }
    }
}
