/*
 * Flags and setup hooks an activity exposes to the framework. The boolean use-methods switch
 * features on or off. The default-page methods supply a container plus nullable empty, error and
 * net-error views. The init methods split setup into views (given the saved state), data,
 * observers and click listeners.
 */
package com.obvadex.library.common.delegate

import android.os.Bundle
import android.view.View
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.utility.cache.ICache
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer

/**
 * @desc: Activity 基类需要实现的方法，ActivityLifecycle 据此处理 Activity
 **/
interface IActivity {
    /**
     * 由 ActivityLifecycle 在 Activity 创建时传入 AppComponent
     */
    fun setupActivityComponent(appComponent: IAppComponent)

    fun provideCache(): ICache<String, Any>

    fun useSwipe(): Boolean

    /**
     * true 时 ActivityLifecycle 为其 Fragment 注册生命周期回调
     */
    fun useFragment(): Boolean

    fun useEventBus(): Boolean

    fun useDefaultPages(): Boolean

    fun defaultPagesContainer(): DefaultPagesContainer

    fun initDefaultPages()

    fun emptyPageView(): View?

    fun errorPageView(): View?

    fun netErrorPageView(): View?

    fun initView(savedInstanceState: Bundle?)

    fun initData()

    fun initObservables()

    fun setClickListen()
}
