package com.obvadex.library.common.app

import android.app.Application
import android.content.Context
import com.obvadex.library.common.app.init.BaseAppInit
import com.obvadex.library.common.config.ConfigModule
import com.obvadex.library.common.delegate.AppDelegate

/**
 * @desc: Application 基类，生命周期交由 AppDelegate 处理
 **/
abstract class BaseApp : Application(), IApp {

    private lateinit var appDelegate: AppDelegate

    /**
     * 程序初始化
     */
    abstract fun appInit(): BaseAppInit

    /**
     * 框架配置
     */
    abstract fun configModule(): ConfigModule

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
        appDelegate = AppDelegate(configModule())
        appDelegate.attachBaseContext(base)
    }

    /**
     * allInit runs on the main thread once the delegate has built the AppComponent; threadInit
     * follows on a worker thread.
     */
    override fun onCreate() {
        super.onCreate()
        appDelegate.onCreate(this)
        val appInit = appInit()
        appInit.allInit(this)
        Thread { appInit.threadInit(this) }.start()
    }

    override fun onTerminate() {
        super.onTerminate()
        appDelegate.onTerminate(this)
    }

    override fun appComponent(): IAppComponent {
        return appDelegate.appComponent()
    }

    companion object {
        /**
         * The running application, set in attachBaseContext.
         */
        lateinit var instance: BaseApp
            private set
    }
}
