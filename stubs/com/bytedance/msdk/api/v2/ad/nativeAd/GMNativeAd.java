// Stand-in for the ad mediation SDK (not served here): one loaded native (express) ad. render() builds its plain
// view (the slot's width, else the screen width; the slot's height, else its measured height; at least 80 dp tall)
// with a close button (tag/content description "ad_close", removes the view) and answers onRenderSuccess with the
// measured size in pixels; getExpressView() is that view. onAdShow fires once the view is first attached to a window.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GMNativeAd extends GMBaseAd {
    private final GMAdSlotNative slot;
    private GMNativeExpressAdListener listener;
    private FrameLayout view;
    private boolean shown;

    GMNativeAd(Activity activity, String adUnitId, GMAdSlotNative slot) {
        super(activity, adUnitId);
        this.slot = slot;
        loaded = true;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return view;
    }

    public void render() {
        if (view == null) {
            view = buildView();
        }
        int width = slot.getImgAcceptedWidth() > 0
                ? slot.getImgAcceptedWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = slot.getImgAcceptedHeight();
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float measuredWidth = view.getMeasuredWidth();
        float measuredHeight = view.getMeasuredHeight();
        post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(measuredWidth, measuredHeight);
            }
        });
    }

    private FrameLayout buildView() {
        FrameLayout feed = adView(activity, Color.rgb(76, 175, 80), "Feed ad");
        feed.setMinimumHeight((int) UIUtils.dip2Px(activity, 80));
        addControl(feed, "Close", CLOSE_TAG, Gravity.TOP | Gravity.END, v -> removeFromParent(feed));
        feed.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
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
        return feed;
    }
}
