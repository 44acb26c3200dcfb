package com.obvadex.library.common.app

/**
 * @desc: 提供全局 AppComponent
 **/
interface IApp {
    fun appComponent(): IAppComponent
}
