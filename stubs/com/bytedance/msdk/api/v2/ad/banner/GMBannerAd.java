// Stand-in for the ad mediation SDK (not served here): a banner ad. Once loaded, getBannerView() is a plain view of
// the slot's size (pixels) with a close button (when the slot allows it; tag/content description "ad_close").
// onAdShow fires once the view is first attached to a window; the close button removes the view, then onAdClosed.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private FrameLayout view;
    private boolean shown;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            view = buildView(slot);
            loaded = true;
            callback.onAdLoaded();
        });
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return view;
    }

    public void destroy() {
        stop();
        removeFromParent(view);
    }

    private FrameLayout buildView(GMAdSlotBanner slot) {
        FrameLayout banner = adView(activity, Color.rgb(33, 150, 243), "Banner ad");
        int width = slot.getImgAcceptedWidth();
        int height = slot.getImgAcceptedHeight();
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        if (slot.isAllowShowCloseBtn()) {
            addControl(banner, "Close", CLOSE_TAG, Gravity.TOP | Gravity.END, v -> {
                removeFromParent(banner);
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
        }
        banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && !destroyed) {
                    shown = true;
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return banner;
    }
}
