/*
 * Runs the framework's application-level setup for an Application that forwards its lifecycle
 * here. attachBaseContext lets the ConfigModule fill a list of activity callbacks. onCreate builds
 * the IAppComponent from a GlobalConfigModule that the ConfigModule configures, then registers the
 * built-in ActivityLifecycle and every injected callback. onTerminate unregisters the same set.
 * The calls must come in that order, because onCreate initializes the lateinit fields that the
 * other methods read.
 */
package com.obvadex.library.common.delegate

import android.app.Application
import android.content.Context
import com.obvadex.library.common.app.AppComponentImpl
import com.obvadex.library.common.app.IApp
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.app.IAppLifecycles
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.config.GlobalConfigModule
import com.obvadex.library.common.lifcycle.ActivityLifecycle

/**
 * @desc: App 托管实现类
 **/
class AppDelegate(private val configModule: ConfigModule) : IApp, IAppLifecycles {
    private lateinit var application: Application
    private lateinit var activityLifecycle: Application.ActivityLifecycleCallbacks

    /**
     * ConfigModule 注入的 Activity 生命周期回调集合
     */
    private val activityLifecycleList: ArrayList<Application.ActivityLifecycleCallbacks> by lazy {
        ArrayList()
    }

    private fun getGlobalConfigModule(context: Context): GlobalConfigModule {
        // configModule writes its options into the builder passed as this.
        return GlobalConfigModule.build {
            configModule.applyOptions(context, this)
        }
    }

    private lateinit var appComponent: IAppComponent

    /**
     * Throws if called before onCreate, because appComponent is lateinit until then.
     */
    override fun appComponent(): IAppComponent {
        return appComponent
    }


    override fun attachBaseContext(context: Context?) {
        // A null context skips injection and leaves the callback list empty.
        context?.let {
            //获取到 ConfigModule 生命周期集合
            configModule.injectActivityLifecycle(it, activityLifecycleList)
        }
    }

    override fun onCreate(application: Application) {
        this.application = application
        //创建 AppComponent
        val builder = AppComponentImpl.Builder()
        builder.application(application)
        builder.globalConfig(getGlobalConfigModule(application))
        appComponent = builder.build()
        //存储到 Extras 中
        appComponent.extras().put("javaClass", configModule)

        activityLifecycle = ActivityLifecycle(application, configModule)
        //注册框架内部的 ActivityLifecycle
        this.application.registerActivityLifecycleCallbacks(activityLifecycle)
        //注册 ConfigModule 注入的生命周期回调
        for (callback in activityLifecycleList) {
            this.application.registerActivityLifecycleCallbacks(callback)
        }
    }

    override fun onTerminate(application: Application) {
        this.application.unregisterActivityLifecycleCallbacks(activityLifecycle)
        for (callback in activityLifecycleList) {
            this.application.unregisterActivityLifecycleCallbacks(callback)
        }
    }
}
