/*
 * Shows a system Toast at a chosen gravity; the short and long entry points differ only in the
 * duration they pass to show.
 */
package com.obvadex.library.common.utility.toast

import android.content.Context
import android.widget.Toast

/**
 * @description 系统 Toast
 */
object ToastUtil {

    @JvmStatic
    fun showShortToast(context: Context, text: String, gravity: Int) {
        show(context, text, gravity, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLongToast(context: Context, text: String, gravity: Int) {
        show(context, text, gravity, Toast.LENGTH_LONG)
    }

    private fun show(context: Context, text: String, gravity: Int, duration: Int) {
        val toast = Toast.makeText(context, text, duration)
        // Both offsets are zero, so the toast sits flush at the gravity position.
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}
