/*
 * Base activity that builds its screen in a fixed order during onCreate and runs the subclass's
 * initData once, on the first onResume. Subclasses must supply layoutId and can override the hooks
 * that decide whether event bus, fragments, swipe and default pages are used. A loading popup and
 * a cache are each created on first request and reused for the life of the activity. Default pages
 * are bound only when useDefaultPages returns true, after the content view and listeners are in
 * place.
 */
package com.obvadex.library.common.mvp

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.delegate.IActivity
import com.obvadex.library.common.utility.cache.CacheFactory
import com.obvadex.library.common.utility.cache.ICache
import com.obvadex.library.common.utility.ext.isNull
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.NetErrorState
import com.obvadex.library.common.views.defaultpages.state.SuccessState
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * <pre>
 *     desc   : Activity基类
 * </pre>
 */
abstract class BaseMvpActivity : AppCompatActivity(), IActivity, IMvpView {
    /**
     * Set only after initData returns, so a later onResume does not load data again on the same
     * instance.
     */
    private var dataLoaded: Boolean = false
    /**
     * Assigned in onCreate, so calling showLoading or defaultPagesContainer before onCreate throws
     * because the lateinit is uninitialized.
     */
    lateinit var self: AppCompatActivity
    private var appComponent: IAppComponent? = null
    private var cache: ICache<String, Any>? = null
    private var loadingPopup: LoadingPopupView? = null

    /** default pages 添加的view. */
    protected var emptyPageView: View? = null
    /** default pages 添加的view. */
    protected var errorPageView: View? = null
    /** default pages 添加的view. */
    protected var netErrorPageView: View? = null
    /** 实例化默认页面的容器. */
    private var defaultPages: DefaultPagesContainer? = null
    private val successState: SuccessState by lazy { SuccessState() }
    private val emptyState: EmptyState by lazy { EmptyState().apply { this@BaseMvpActivity.emptyPageView()?.let(this::invokeView) } }
    private val errorState: ErrorState by lazy { ErrorState().apply { this@BaseMvpActivity.errorPageView()?.let(this::invokeView) } }
    private val netErrorState: NetErrorState by lazy { NetErrorState().apply { this@BaseMvpActivity.netErrorPageView()?.let(this::invokeView) } }

    /**
     * layout
     */
    abstract fun layoutId(): Int

    /**
     * Order matters: the layout is set before initView so views can be found, and default pages
     * are bound last, over the inflated content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
        setContentView(layoutId())
        //这个方法来自于IActivity，主要作用是让子类一定写这个方法
        this.initView(savedInstanceState)
        //一些子类的事件监听都写在这里
        this.setClickListen()

        this.initObservables()

        if(useDefaultPages()){
            initDefaultPages()
        }
    }

    override fun onResume() {
        super.onResume()
        tryLoadData()
    }

    /**
     * The first onResume runs initData and later ones skip it; a new instance, for example after
     * recreation, starts with the flag false and loads again.
     */
    private fun tryLoadData() {
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }


    override fun useEventBus(): Boolean {
        return false
    }

    override fun useFragment(): Boolean {
        return false
    }

    override fun useDefaultPages(): Boolean {
        return false
    }

    /**
     * The popup is built on the first call and reused afterwards, so repeated calls show the same
     * dialog.
     */
    override fun showLoading() {
        if (null == loadingPopup) {
            loadingPopup = XPopup.Builder(self).hasShadowBg(false).asLoading("加载中...")
        }
        loadingPopup?.show()
    }

    override fun hideLoading() {
        loadingPopup?.dismiss()
    }

    override fun killSelf() {
        finish()
    }

    /**
     * The cache is created once with the activity scope, and later calls return the same instance.
     */
    override fun provideCache(): ICache<String, Any> {
        if (cache.isNull()) {
            cache = CacheFactory.creator(this, CacheFactory.activity)
        }
        return cache!!
    }

    override fun useSwipe():Boolean = true

    override fun showMessage(msg: String) {

    }

    override fun setClickListen() {

    }

    override fun setupActivityComponent(appComponent: IAppComponent) {
        this.appComponent = appComponent
    }

    /**
     * Binds a new container on each call, so initDefaultPages keeps the result instead of calling
     * this again.
     */
    override fun defaultPagesContainer(): DefaultPagesContainer = self.bindDefaultPages()

    override fun emptyPageView(): View? = emptyPageView

    override fun errorPageView(): View? = errorPageView

    override fun netErrorPageView(): View? = netErrorPageView

    override fun initObservables() {}

    override fun initDefaultPages() {
        defaultPages = defaultPagesContainer()
    }
}
