// Stand-in for the ad mediation SDK (not served here): video options. The stand-in's ads play no video, so the
// builder takes these settings and keeps nothing.
package com.bytedance.msdk.api;

public class TTVideoOption {
    private TTVideoOption() {
    }

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdmobAppVolume(float admobAppVolume) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
