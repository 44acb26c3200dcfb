// Stand-in for the ad mediation SDK (not served here): dp-to-px conversion with the display density.
package com.bytedance.msdk.adapter.util;

import android.content.Context;

public class UIUtils {
    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
