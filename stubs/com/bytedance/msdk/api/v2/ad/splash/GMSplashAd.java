// Stand-in for the ad mediation SDK (not served here): a splash ad. showAd(container) adds a plain view filling the
// container, with a skip button ("ad_skip") and a close button ("ad_close"): onAdShow next, then onAdDismiss when
// its display time (DISPLAY_MS) ends or close is tapped, or onAdSkip when skip is tapped (no dismiss then). The view
// stays in the container until destroy(). Showing an ad that is not loaded answers onAdShowFail. A load answers at
// once, inside the slot's load time-out, so onAdLoadTimeout is never called.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    public static final long DISPLAY_MS = 3000;

    private GMAdSlotSplash slot;
    private PangleNetworkRequestInfo requestInfo;
    private GMSplashAdListener listener;
    private FrameLayout view;
    private boolean ended;
    private final Runnable timeUp = () -> end(false);

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        loadAd(slot, null, callback);
    }

    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo requestInfo, GMSplashAdLoadCallback callback) {
        this.slot = slot;
        this.requestInfo = requestInfo;
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                if (callback != null) {
                    callback.onSplashAdLoadFail(error);
                }
                return;
            }
            loaded = true;
            if (callback != null) {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        if (!loaded || destroyed || view != null) {
            post(() -> {
                if (listener != null) {
                    listener.onAdShowFail(notReadyError());
                }
            });
            return;
        }
        view = adView(container.getContext(), Color.rgb(244, 67, 54), "Splash ad");
        addControl(view, "Skip", SKIP_TAG, Gravity.TOP | Gravity.END, v -> end(true));
        addControl(view, "Close", CLOSE_TAG, Gravity.BOTTOM | Gravity.END, v -> end(false));
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        handler.postDelayed(timeUp, DISPLAY_MS);
    }

    public void destroy() {
        stop();
        removeFromParent(view);
    }

    private void end(boolean skipped) {
        if (ended || destroyed) {
            return;
        }
        ended = true;
        handler.removeCallbacks(timeUp);
        if (listener != null) {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdDismiss();
            }
        }
    }
}
