// Stand-in for XPopup's loading popup (com.lxj.xpopup.impl, not served here): a spinner and the title text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    public LoadingPopupView(Context context, boolean hasShadowBg, CharSequence title) {
        super(context, hasShadowBg);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        content.addView(text);
        dialog.setContentView(content);
    }
}
