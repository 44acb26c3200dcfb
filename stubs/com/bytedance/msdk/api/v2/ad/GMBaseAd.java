// Stand-in for the ad mediation SDK (not served here): what every ad of the stand-in shares. A load answers on the
// main looper and succeeds for any ad unit id but null (which fails with AdError CODE_NO_AD_UNIT_ID). Ads are plain
// views or dialogs; their controls carry a tag and content description: CLOSE_TAG ("ad_close"), SKIP_TAG ("ad_skip").
// preEcpm is "0" until the ad is loaded, then PRICE ("1500", in cents as in the real SDK); adNetworkRitId is the
// ad unit id. destroy() stops every pending answer of the ad.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

public abstract class GMBaseAd {
    public static final String CLOSE_TAG = "ad_close";
    public static final String SKIP_TAG = "ad_skip";
    public static final String PRICE = "1500";
    public static final int CODE_NO_AD_UNIT_ID = 40006;
    public static final int CODE_NOT_READY = 40020;

    protected final Activity activity;
    protected final String adUnitId;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected boolean loaded;
    protected boolean destroyed;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public String getPreEcpm() {
        return loaded ? PRICE : "0";
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** The failure of a load, or null when the load succeeds. */
    protected AdError loadError() {
        return adUnitId == null ? new AdError(CODE_NO_AD_UNIT_ID, "ad unit id is null") : null;
    }

    protected AdError notReadyError() {
        return new AdError(CODE_NOT_READY, "ad is not loaded or was destroyed");
    }

    /** Runs on the main looper later, unless the ad is destroyed first. */
    protected void post(Runnable runnable) {
        handler.post(() -> {
            if (!destroyed) {
                runnable.run();
            }
        });
    }

    protected void stop() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    protected static FrameLayout adView(Context context, int color, String word) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        TextView text = new TextView(context);
        text.setText(word);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        view.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    protected static Button addControl(FrameLayout view, String label, String tag, int gravity,
                                       View.OnClickListener onClick) {
        Button button = new Button(view.getContext());
        button.setText(label);
        button.setTag(tag);
        button.setContentDescription(tag);
        button.setOnClickListener(onClick);
        view.addView(button, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    protected static Dialog dialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    protected static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
