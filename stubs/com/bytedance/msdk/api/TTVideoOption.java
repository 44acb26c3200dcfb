// Stand-in for the ad mediation SDK (not served here): video options, kept as given.
package com.bytedance.msdk.api;

public class TTVideoOption {
    private final boolean muted;
    private final float admobAppVolume;

    private TTVideoOption(Builder builder) {
        muted = builder.muted;
        admobAppVolume = builder.admobAppVolume;
    }

    public static class Builder {
        private boolean muted;
        private float admobAppVolume;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAdmobAppVolume(float admobAppVolume) {
            this.admobAppVolume = admobAppVolume;
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption(this);
        }
    }
}
