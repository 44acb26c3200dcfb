/*
 * Starts the application by supplying AppInit to the base app and a config module whose only
 * non-empty hook is an activity lifecycle callback that drives a five-minute inactivity countdown.
 * Resuming any activity cancels the countdown, and pausing one starts it again from the full
 * duration, so it runs down only while no activity is resumed. Switching between activities pauses
 * one before resuming the next, which starts and then cancels the countdown.
 */
package com.elnenia.qa.ycyaw

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer

import androidx.fragment.app.FragmentManager

import com.obvadex.library.common.app.BaseApp
import com.obvadex.library.common.app.init.BaseAppInit
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.config.GlobalConfigModule

/**
 * 主程序入口
 */
class App : BaseApp() {

    /**
     * 5 * 60 * 1000L is 300000 ms, ticking every 1000 ms; this single timer is shared by every
     * activity the callback sees, so start and cancel from different activities act on the same
     * countdown.
     */
    val idleTimer: CountDownTimer =
        InactivityTimer(5 * 60 * 1000L, 1000L)

    /**
     * Returns a new AppInit, which holds the SDK, storage and network setup run at start-up.
     */
    override fun appInit(): BaseAppInit {
        return AppInit()
    }

    override fun configModule(): ConfigModule {
        return object : ConfigModule() {
            override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
            }

            override fun injectActivityLifecycle(
                context: Context,
                lifecycleList: ArrayList<Application.ActivityLifecycleCallbacks>
            ) {
                lifecycleList.add(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    }

                    override fun onActivityStarted(activity: Activity) {

                    }

                    override fun onActivityResumed(activity: Activity) {
                        // 取消计时器
                        idleTimer.cancel()
                    }

                    // CountDownTimer.start recomputes the end time from the full 300000 ms, so
                    // each pause resets the countdown even if it was already running.
                    override fun onActivityPaused(activity: Activity) {
                        // 启动计时器
                        idleTimer.start()
                    }

                    override fun onActivityStopped(activity: Activity) {
                    }

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    }

                    override fun onActivityDestroyed(activity: Activity) {
                    }
                })
            }

            override fun injectFragmentLifecycle(
                context: Context,
                lifecycleList: ArrayList<FragmentManager.FragmentLifecycleCallbacks>
            ) {
            }
        }
    }

}
