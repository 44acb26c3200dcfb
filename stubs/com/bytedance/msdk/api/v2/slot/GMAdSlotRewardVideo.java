// Stand-in for the ad mediation SDK (not served here): a reward video ad slot, kept as given.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    private final boolean muted;
    private final float volume;
    private final GMAdSlotGDTOption gdtOption;
    private final GMAdSlotBaiduOption baiduOption;
    private final String userID;
    private final int orientation;

    private GMAdSlotRewardVideo(Builder b) {
        muted = b.muted;
        volume = b.volume;
        gdtOption = b.gdtOption;
        baiduOption = b.baiduOption;
        userID = b.userID;
        orientation = b.orientation;
    }

    public static class Builder {
        private boolean muted;
        private float volume;
        private GMAdSlotGDTOption gdtOption;
        private GMAdSlotBaiduOption baiduOption;
        private String userID;
        private int orientation;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            this.gdtOption = gdtOption;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            this.baiduOption = baiduOption;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}
