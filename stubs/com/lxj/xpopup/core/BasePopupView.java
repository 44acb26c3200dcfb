// Stand-in for XPopup's base popup (com.lxj.xpopup.core, not served here): a popup shown in a plain dialog,
// its background dimmed only when the popup has a shadow background.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class BasePopupView {
    protected final Dialog dialog;

    protected BasePopupView(Context context, boolean hasShadowBg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!hasShadowBg) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public BasePopupView show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
