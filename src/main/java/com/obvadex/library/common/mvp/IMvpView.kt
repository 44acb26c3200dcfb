package com.obvadex.library.common.mvp

/**
 * @desc: MVP 的 View 层
 **/
interface IMvpView {
    fun showLoading()

    fun hideLoading()

    fun killSelf()

    fun showMessage(msg: String)
}
