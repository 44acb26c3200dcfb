package com.obvadex.library.common.app

import android.app.Application

/**
 * @desc: 全局组件，ViewModel 等由此取得 Application 与共享数据
 **/
interface IAppComponent {
    fun application(): Application

    /**
     * 全局共享的额外数据
     */
    fun extras(): MutableMap<String, Any>
}
