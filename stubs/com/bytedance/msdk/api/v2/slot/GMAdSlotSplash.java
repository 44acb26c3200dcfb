// Stand-in for the ad mediation SDK (not served here): a splash ad slot, kept as given (the stand-in answers a
// load at once, well inside the load time-out).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    private final int width;
    private final int height;
    private final boolean splashPreLoad;
    private final boolean muted;
    private final float volume;
    private final int timeOut;
    private final int splashButtonType;
    private final int downloadType;

    private GMAdSlotSplash(Builder b) {
        width = b.width;
        height = b.height;
        splashPreLoad = b.splashPreLoad;
        muted = b.muted;
        volume = b.volume;
        timeOut = b.timeOut;
        splashButtonType = b.splashButtonType;
        downloadType = b.downloadType;
    }

    public static class Builder {
        private int width;
        private int height;
        private boolean splashPreLoad;
        private boolean muted;
        private float volume;
        private int timeOut;
        private int splashButtonType;
        private int downloadType;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setSplashButtonType(int splashButtonType) {
            this.splashButtonType = splashButtonType;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}
