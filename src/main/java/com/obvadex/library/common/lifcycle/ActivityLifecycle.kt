package com.obvadex.library.common.lifcycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.delegate.IActivity
import com.obvadex.library.common.utility.immersion.ImmersionBar
import com.obvadex.library.common.utils.HUtil

/**
 * @desc: 框架内部的 Activity 生命周期回调，由 AppDelegate 注册
 **/
class ActivityLifecycle(
    private val application: Application,
    private val configModule: ConfigModule
) : Application.ActivityLifecycleCallbacks {

    /**
     * 框架内部的 Fragment 生命周期回调
     */
    private val fragmentLifecycle: FragmentLifecycle by lazy { FragmentLifecycle() }

    /**
     * ConfigModule 注入的 Fragment 生命周期回调，首次使用时取得
     */
    private val fragmentLifecycleList: ArrayList<FragmentManager.FragmentLifecycleCallbacks> by lazy {
        ArrayList<FragmentManager.FragmentLifecycleCallbacks>().also {
            configModule.injectFragmentLifecycle(application, it)
        }
    }

    /**
     * Android dispatches this from inside Activity.onCreate, i.e. during the activity's
     * super.onCreate, so the AppComponent is set before the base class builds its ViewModel.
     * Fragment callbacks are registered only when useFragment() is true.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is IActivity) {
            HUtil.obtainAppComponent(activity)?.let {
                activity.setupActivityComponent(it)
            }
            if (activity.useFragment() && activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycle, true)
                for (callbacks in fragmentLifecycleList) {
                    fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
                }
            }
        }
    }

    /**
     * The content view is set only after onActivityCreated, so @ImmersionBar is applied here:
     * the root of the activity's layout gets the annotation's fitsSystemWindows.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is IActivity) {
            activity.javaClass.getAnnotation(ImmersionBar::class.java)?.let { immersionBar ->
                activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows =
                    immersionBar.fitsSystemWindows
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
