/*
 * Shows an inflated layout over an Activity's content as a toast. The setters record duration,
 * gravity, anim style and view, and return the subclass type X for chaining. show adds the view to
 * android.R.id.content, plays the style's enter animation if there is one, then posts the view's
 * removal after duration milliseconds. setView must come before setText and setImageDrawable,
 * which dereference the inflated view.
 */
package com.obvadex.library.common.utility.toast

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * @description 在 Activity 内容区域之上显示一个布局，duration 毫秒后移除。
 * X is the toast's own type, which every setter returns. The anim style's
 * android:windowEnterAnimation is played on the view when it is shown.
 */
@Suppress("UNCHECKED_CAST")
open class XToast<out X : XToast<X>>(private val activity: Activity) {
    /**
     * Milliseconds the view stays before it is removed; 2000 unless setDuration changes it.
     */
    private var duration = 2000
    private var animStyle = 0
    private var gravity = Gravity.CENTER
    private var view: View? = null

    fun setDuration(duration: Int): X {
        this.duration = duration
        return this as X
    }

    fun setAnimStyle(style: Int): X {
        animStyle = style
        return this as X
    }

    fun setView(layoutId: Int): X {
        // Inflated against the content frame with attachToRoot false, so its layout params resolve
        // but it is not added until show.
        view = LayoutInflater.from(activity)
            .inflate(layoutId, activity.findViewById<ViewGroup>(android.R.id.content), false)
        return this as X
    }

    fun setGravity(gravity: Int): X {
        this.gravity = gravity
        return this as X
    }

    fun setImageDrawable(viewId: Int, drawableId: Int): X {
        view!!.findViewById<ImageView>(viewId).setImageResource(drawableId)
        return this as X
    }

    fun setText(viewId: Int, text: CharSequence): X {
        view!!.findViewById<TextView>(viewId).text = text
        return this as X
    }

    fun show() {
        // Without setView, show does nothing.
        val toastView = view ?: return
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        parent.addView(
            toastView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity
            )
        )
        if (animStyle != 0) {
            val attrs = activity.obtainStyledAttributes(
                animStyle, intArrayOf(android.R.attr.windowEnterAnimation)
            )
            // 0 when the style has no windowEnterAnimation, and then no animation runs.
            val anim = attrs.getResourceId(0, 0)
            attrs.recycle()
            if (anim != 0) toastView.startAnimation(AnimationUtils.loadAnimation(activity, anim))
        }
        toastView.postDelayed({ parent.removeView(toastView) }, duration.toLong())
    }
}
