package com.obvadex.library.common.app.init

import android.app.Application

/**
 * @desc: 程序初始化基类，子类按需重写
 **/
open class BaseAppInit {
    /**
     * 在主线程中初始化，BaseApp.onCreate 中调用
     */
    open fun allInit(application: Application) {
    }

    /**
     * 在子线程中初始化，allInit 之后调用
     */
    open fun threadInit(application: Application) {
    }
}
