package com.obvadex.library.common.config

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * @desc: 框架配置，由 BaseApp.configModule() 提供
 **/
abstract class ConfigModule {
    /**
     * 设置全局配置
     */
    abstract fun applyOptions(context: Context, builder: GlobalConfigModule.Builder)

    /**
     * 注入 Activity 生命周期回调
     */
    abstract fun injectActivityLifecycle(
        context: Context,
        lifecycleList: ArrayList<Application.ActivityLifecycleCallbacks>
    )

    /**
     * 注入 Fragment 生命周期回调
     */
    abstract fun injectFragmentLifecycle(
        context: Context,
        lifecycleList: ArrayList<FragmentManager.FragmentLifecycleCallbacks>
    )
}
