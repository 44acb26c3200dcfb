// Stand-in for the ad mediation SDK (not served here): a banner ad slot. Its size (pixels) and close button
// setting are kept: the stand-in's banner view takes this size and shows its close button when allowed.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private final int width;
    private final int height;
    private final boolean allowShowCloseBtn;

    private GMAdSlotBanner(Builder b) {
        width = b.width;
        height = b.height;
        allowShowCloseBtn = b.allowShowCloseBtn;
    }

    public int getImgAcceptedWidth() {
        return width;
    }

    public int getImgAcceptedHeight() {
        return height;
    }

    public boolean isAllowShowCloseBtn() {
        return allowShowCloseBtn;
    }

    public static class Builder {
        private int width;
        private int height;
        private boolean allowShowCloseBtn;

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            this.allowShowCloseBtn = allowShowCloseBtn;
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(this);
        }
    }
}
