// Stand-in for the ad mediation SDK (not served here): Baidu network options of an ad slot (none set by the app).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
