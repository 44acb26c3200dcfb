// Stand-in for the ad mediation SDK (not served here): the loader of native (feed) ads: a load answers with the
// slot's ad count (at least one) of GMNativeAd.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                callback.onAdLoadedFail(error);
                return;
            }
            loaded = true;
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new GMNativeAd(activity, adUnitId, slot));
            }
            callback.onAdLoaded(ads);
        });
    }
}
