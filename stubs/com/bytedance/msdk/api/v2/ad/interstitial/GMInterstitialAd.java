// Stand-in for the ad mediation SDK (not served here): an interstitial ad. showAd(activity) opens a plain dialog
// with a close button (tag/content description "ad_close"): onInterstitialShow once the dialog is shown, and the close
// button dismisses it, then onInterstitialClosed. Showing an ad that is not loaded answers onInterstitialShowFail.
// destroy() dismisses a dialog that is still shown.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;
    private Dialog shown;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                callback.onInterstitialLoadFail(error);
                return;
            }
            loaded = true;
            callback.onInterstitialLoad();
        });
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!loaded || destroyed) {
            post(() -> {
                if (listener != null) {
                    listener.onInterstitialShowFail(notReadyError());
                }
            });
            return;
        }
        FrameLayout content = adView(activity, Color.rgb(156, 39, 176), "Interstitial ad");
        Dialog dialog = dialog(activity, content);
        shown = dialog;
        addControl(content, "Close", CLOSE_TAG, Gravity.TOP | Gravity.END, v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onInterstitialClosed();
            }
        });
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onInterstitialShow();
            }
        });
        dialog.show();
    }

    public void destroy() {
        stop();
        if (shown != null) {
            shown.dismiss();
        }
    }
}
