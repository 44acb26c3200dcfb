// Stand-in for the ad mediation SDK (not served here): a native (feed) ad slot, kept as given. Sizes are pixels
// (0 = not fixed); the stand-in loads adCount ads (at least one).
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.AdmobNativeAdOptions;

public class GMAdSlotNative {
    private final GMAdSlotBaiduOption baiduOption;
    private final GMAdSlotGDTOption gdtOption;
    private final AdmobNativeAdOptions admobNativeAdOptions;
    private final int adStyleType;
    private final int width;
    private final int height;
    private final int adCount;

    private GMAdSlotNative(Builder b) {
        baiduOption = b.baiduOption;
        gdtOption = b.gdtOption;
        admobNativeAdOptions = b.admobNativeAdOptions;
        adStyleType = b.adStyleType;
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
        private GMAdSlotBaiduOption baiduOption;
        private GMAdSlotGDTOption gdtOption;
        private AdmobNativeAdOptions admobNativeAdOptions;
        private int adStyleType;
        private int width;
        private int height;
        private int adCount = 1;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            this.baiduOption = baiduOption;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            this.gdtOption = gdtOption;
            return this;
        }

        public Builder setAdmobNativeAdOptions(AdmobNativeAdOptions admobNativeAdOptions) {
            this.admobNativeAdOptions = admobNativeAdOptions;
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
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
