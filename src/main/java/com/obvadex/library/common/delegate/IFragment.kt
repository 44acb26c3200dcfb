/*
 * The fragment version of IActivity's contract: the same AppComponent hook, cache, feature flags,
 * default-page methods and init methods, minus useSwipe and useFragment. It adds setData, which
 * accepts a value of any type or null, and names its click setup setClickListener rather than
 * setClickListen.
 */
package com.obvadex.library.common.delegate

import android.os.Bundle
import android.view.View
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.utility.cache.ICache
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer

/**
 * @desc: Fragment 基类需要实现的方法，FragmentDelegateImpl 据此处理 Fragment
 **/
interface IFragment {
    /**
     * 由 FragmentDelegateImpl 在 Fragment 创建时传入 AppComponent
     */
    fun setupActivityComponent(appComponent: IAppComponent)

    fun provideCache(): ICache<String, Any>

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

    fun setClickListener()

    fun setData(data: Any?)
}
