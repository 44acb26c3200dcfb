/*
 * Three Application hooks called in Android's order: base context attached (the context may be
 * null), created, then terminated.
 */
package com.obvadex.library.common.app

import android.app.Application
import android.content.Context

/**
 * @desc: Application 生命周期托管
 **/
interface IAppLifecycles {
    fun attachBaseContext(context: Context?)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)
}
