// Stand-in for the ad mediation SDK (not served here): a reward video ad. A load answers onRewardVideoAdLoad, then
// (a later main-looper turn) onRewardVideoCached, after which isReady() is true until the ad is shown. showRewardAd
// opens a plain dialog standing for the video: onRewardedAdShow once it is shown; its close button ("ad_close",
// the video watched to the end) dismisses it, then onVideoComplete, onRewardVerify, onRewardedAdClosed; its skip
// button ("ad_skip") dismisses it, then onSkippedVideo, onRewardedAdClosed. Showing an ad that is not ready answers
// onRewardedAdShowFail. getAdLoadInfoList() lists the outcome of each load, as text.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.List;

public class GMRewardAd extends GMBaseAd {
    private final List<String> loadInfo = new ArrayList<>();
    private GMRewardedAdListener listener;
    private boolean cached;
    private boolean shown;
    private Dialog dialog;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        post(() -> {
            AdError error = loadError();
            if (error != null) {
                loadInfo.add(adUnitId + ": failed " + error);
                callback.onRewardVideoLoadFail(error);
                return;
            }
            loaded = true;
            loadInfo.add(adUnitId + ": loaded");
            callback.onRewardVideoAdLoad();
            post(() -> {
                cached = true;
                callback.onRewardVideoCached();
            });
        });
    }

    public boolean isReady() {
        return cached && !shown && !destroyed;
    }

    public List<String> getAdLoadInfoList() {
        return new ArrayList<>(loadInfo);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (!isReady()) {
            post(() -> {
                if (listener != null) {
                    listener.onRewardedAdShowFail(notReadyError());
                }
            });
            return;
        }
        shown = true;
        FrameLayout content = adView(activity, Color.rgb(255, 152, 0), "Reward video ad");
        dialog = dialog(activity, content);
        addControl(content, "Close", CLOSE_TAG, Gravity.TOP | Gravity.END, v -> end(false));
        addControl(content, "Skip", SKIP_TAG, Gravity.TOP | Gravity.START, v -> end(true));
        dialog.setOnShowListener(d -> {
            if (listener != null && !destroyed) {
                listener.onRewardedAdShow();
            }
        });
        dialog.show();
    }

    public void destroy() {
        stop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void end(boolean skipped) {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        dialog = null;
        GMRewardedAdListener l = listener;
        if (l == null) {
            return;
        }
        if (skipped) {
            l.onSkippedVideo();
        } else {
            l.onVideoComplete();
            l.onRewardVerify(new RewardItem());
        }
        l.onRewardedAdClosed();
    }
}
