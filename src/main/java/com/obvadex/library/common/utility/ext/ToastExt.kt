/*
 * Extension functions that show toasts from an Activity or a Context. The long and short variants
 * pass the text and gravity, bottom by default, to ToastUtil, and Kotlin picks the Activity
 * overload when the receiver is an Activity because it is the more specific type. The fail,
 * succeed and warn variants differ only in the icon they give toasty. toasty inflates the hint
 * layout into an XToast, sets the icon and text by view id, centres it with the dialog animation
 * and shows it.
 */
package com.obvadex.library.common.utility.ext

import android.app.Activity
import android.content.Context
import android.view.Gravity

import com.obvadex.library.common.R
import com.obvadex.library.common.utility.toast.ToastUtil
import com.obvadex.library.common.utility.toast.XToast

/**
 * 显示长 Toast
 */
fun Activity.longToast(text: String, gravity: Int = Gravity.BOTTOM) {
    ToastUtil.showLongToast(this, text, gravity)
}

/**
 * 显示长 Toast
 */
fun Context.longToast(text: String, gravity: Int = Gravity.BOTTOM) {
    ToastUtil.showLongToast(this, text, gravity)
}

/**
 * 显示短 Toast
 */
fun Activity.shortToast(text: String, gravity: Int = Gravity.BOTTOM) {
    ToastUtil.showShortToast(this, text, gravity)
}

/**
 * 显示短 Toast
 */
fun Context.shortToast(text: String, gravity: Int = Gravity.BOTTOM) {
    ToastUtil.showShortToast(this, text, gravity)
}

/**
 * 显示 Toast 提示信息
 */
fun Activity.toastFail(text: String, duration: Int = 2000) {
    toasty(this, R.drawable.icon_toast_hint_fault, text, duration)
}

/**
 * 显示 Toast 提示信息
 */
fun Activity.toastSucceed(text: String, duration: Int = 2000) {
    toasty(this, R.drawable.icon_toast_hint_success, text, duration)
}

/**
 * 显示 Toast 提示信息
 */
fun Activity.toastWarn(text: String, duration: Int = 2000) {
    toasty(this, R.drawable.icon_toast_hint_warn, text, duration)
}

/**
 * 显示 Toast 提示信息
 */
private fun toasty(activity: Activity, icon: Int, text: String, duration: Int = 2000) {
    XToast<XToast<*>>(activity)
        .setDuration(duration)
        .setAnimStyle(android.R.style.Animation_Dialog)
        .setView(R.layout.toast_layout_hint)
        .setGravity(Gravity.CENTER)
        .setImageDrawable(R.id.iv_toast_hint_icon, icon)
        .setText(R.id.tv_toast_hint_text, text)
        .show()
}
