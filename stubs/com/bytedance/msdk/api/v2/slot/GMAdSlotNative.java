// Stand-in for the ad mediation SDK (not served here): a native (feed) ad slot. Its size (pixels, 0 = not fixed)
// and ad count are kept; the stand-in loads adCount ads (at least one). The network options are taken, not kept.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.AdmobNativeAdOptions;

public class GMAdSlotNative {
    private final int width;
    private final int height;
    private final int adCount;

    private GMAdSlotNative(Builder b) {
        width = b.width;
        height = b.height;
        adCount = b.adCount;
    }

    public int getImgAcceptedWidth() {
        return width;
    }

    public int getImgAcceptedHeight() {
        return height;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private int width;
        private int height;
        private int adCount = 1;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(AdmobNativeAdOptions admobNativeAdOptions) {
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
