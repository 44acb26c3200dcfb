/*
 * Returns the app-wide component when the Application implements IApp, and null otherwise.
 */
package com.obvadex.library.common.utils

import android.content.Context
import com.obvadex.library.common.app.IApp
import com.obvadex.library.common.app.IAppComponent

object HUtil {

    /**
     * 获取全局 AppComponent；Application 不是 IApp 时返回 null
     */
    fun obtainAppComponent(context: Context): IAppComponent? {
        // Goes through applicationContext, so any Context works.
        return (context.applicationContext as? IApp)?.appComponent()
    }
}
