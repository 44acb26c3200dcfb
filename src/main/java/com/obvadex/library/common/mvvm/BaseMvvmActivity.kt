/*
 * Base activity that wires a layout, an optional data binding and a view model, then renders the
 * view model's defUI signals as a loading popup, default pages and toasts. onCreate sets the
 * content view, builds the view model, calls initView and setClickListen, then subscribes in
 * initObservables, which needs the view model to exist. setupActivityComponent must run before
 * onCreate because the view model factory reads the lateinit appComponent. onResume calls initData
 * once per instance and binds the default pages if a subclass enables them.
 */
package com.obvadex.library.common.mvvm

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.delegate.IActivity
import com.obvadex.library.common.utility.cache.CacheFactory
import com.obvadex.library.common.utility.cache.ICache
import com.obvadex.library.common.utility.ext.isNull
import com.obvadex.library.common.utility.ext.shortToast
import com.obvadex.library.common.utility.log.LogUtil
import com.obvadex.library.common.utility.reflect.ReflectHelper
import com.obvadex.library.common.views.defaultpages.DefaultPages
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.NetErrorState
import com.obvadex.library.common.views.defaultpages.state.SuccessState
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Md:Mvvm的activity的基类
 */
@Suppress("unchecked_cast")
abstract class BaseMvvmActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    IActivity {

    /**
     * DataBinding类
     */
    protected var dataBinding: DB? = null

    /**
     * 根View
     */
    private var rootView: View? = null

    /**
     * 默认页面
     */
    private lateinit var defaultPages: DefaultPagesContainer
    /**
     * These views are read only when a page state is first shown, because the state objects below
     * are lazy; assign them before then.
     */
    protected var emptyPageView: View? = null
    protected var errorPageView: View? = null
    protected var netErrorPageView: View? = null

    /**
     * loading弹窗
     */
    private var loadingPopup: LoadingPopupView? = null

    /**
     * 数据加载标记与缓存
     */
    private var dataLoaded: Boolean = false
    /**
     * Created on the first provideCache call and reused afterwards.
     */
    private var cache: ICache<String, Any>? = null

    private fun createViewModel() {
        // Type argument 0 is taken to be the view model class; if ReflectHelper returns null, no
        // view model is assigned.
        val type = ReflectHelper.getClassTypeArgument(javaClass, 0)
        if (type != null) {
            val modelClass = type as Class<VM>
            val factory = ViewModelFactory(appComponent)
            // ViewModelProvider keeps one instance per activity store, so a recreated activity
            // gets the same object and the activity field is pointed at the new activity.
            viewModel = ViewModelProvider(this, factory).get(modelClass)
            viewModel.activity = this
            // The view model observes this lifecycle until onDestroy removes it.
            lifecycle.addObserver(viewModel)
        }
    }

    /*通过 DataBindingUtil 绑定创建 DataBinding*/
    @Suppress("unchecked_cast")
    private fun initViewDataBinding() {
        // Type argument 1 picks the layout path: the bare ViewDataBinding class, or a class
        // outside its hierarchy, falls back to a plain content view.
        val type = ReflectHelper.getClassTypeArgument(javaClass, 1)
        if (type != null) {
            val dbClass: Class<DB> = type as Class<DB>
            if (ViewDataBinding::class.java == dbClass || !ViewDataBinding::class.java.isAssignableFrom(
                    dbClass
                )
            ) {
                // On this path dataBinding and rootView stay null, so subclasses must null-check
                // dataBinding.
                setContentView(layoutId())
            } else {
                this.dataBinding = DataBindingUtil.setContentView<DB>(this, layoutId())
                rootView = dataBinding?.root
            }
        }
    }

    /**
     * Both content-view paths inflate this layout.
     */
    abstract fun layoutId(): Int

    protected lateinit var viewModel: VM
    protected lateinit var appComponent: IAppComponent

    /**
     * Md:当前Activity
     */
    lateinit var self: AppCompatActivity

    /**
     * Md:默认有SWIPE
     * true --> 默认有swipe
     */
    override fun useSwipe(): Boolean {
        return true
    }

    /**
     * Md:fragment
     *
     *  false --> 默认不使用fragment
     */
    override fun useFragment(): Boolean {
        return false
    }

    /**
     * Md:EventBus
     *
     * false --> 默认不使用EventBus
     */
    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Md:默认页面
     *
     * false --> 默认不使用默认页面
     */
    override fun useDefaultPages(): Boolean {
        return false
    }

     /**
      * Set at the start of onCreate; log lines read it, so it must not be used earlier.
      */
     protected lateinit var tag: String
    override fun defaultPagesContainer(): DefaultPagesContainer {
        return self.bindDefaultPages()
    }

    override fun initDefaultPages() {
        defaultPages = defaultPagesContainer()
    }

    override fun emptyPageView(): View? {
        return emptyPageView
    }

    override fun errorPageView(): View? {
        return errorPageView
    }

    override fun netErrorPageView(): View? {
        return netErrorPageView
    }

    /**
     * Each resources read resets the configuration to defaults, so the system font scale never
     * reaches layouts; updateConfiguration is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun getResources(): Resources {
        //强制使用默认配置，字体不随系统放大
        val res = super.getResources()
        val newConfig = Configuration()
        newConfig.setToDefaults()
        res.updateConfiguration(newConfig, res.displayMetrics)
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        //字体缩放变化时重新应用默认配置
        if (newConfig.fontScale.toInt() != 1) {
            // Reading resources runs the override above; fontScale is truncated, so 2.0 becomes 2
            // and triggers the reset.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 注册观察者，观察viewModel
     */
    override fun initObservables() {
        //过程变化监听
        viewModel.defUI.loading.observe(this,
            { isShow ->
                if (isNull(loadingPopup)) {
                    // Built on the first loading event and reused for every later show or dismiss.
                    loadingPopup = XPopup.Builder(self).hasShadowBg(false).asLoading("加载中...")
                }
                if (isShow) {
                    loadingPopup?.show()
                } else {
                    loadingPopup?.dismiss()
                }
            })
        //monitor page state changes
        viewModel.defUI.defaultPages.observe(this,
            { state ->
                if (useDefaultPages()){
                    // A state that arrives before the first onResume binds the pages here.
                    if (!::defaultPages.isInitialized) initDefaultPages()
                    // Values outside these four cases are ignored, since the when has no else
                    // branch.
                    when (state) {
                        DefaultPages.STATUS_CONTENT -> defaultPages.show(successState)
                        DefaultPages.STATUS_EMPTY -> defaultPages.show(emptyState)
                        DefaultPages.STATUS_ERROR -> defaultPages.show(errorState)
                        DefaultPages.STATUS_NO_NETWORK -> defaultPages.show(netErrorState)
                    }
                }
            })
        // Every toast string from the view model is shown as a short toast.
        viewModel.defUI.toast.observe(this, { s: String ->
            self.shortToast(s)
        })
    }

    /**
     * Each state is built once; a page view assigned after the first show of its state is not
     * picked up.
     */
    private val successState: SuccessState by lazy {
        SuccessState()
    }
    private val emptyState: EmptyState by lazy {
        val state = EmptyState()
        emptyPageView()?.let { state.invokeView(it) }
        state
    }
    private val errorState: ErrorState by lazy {
        val state = ErrorState()
        errorPageView()?.let { state.invokeView(it) }
        state
    }
    private val netErrorState: NetErrorState by lazy {
        val state = NetErrorState()
        netErrorPageView()?.let { state.invokeView(it) }
        state
    }

    /**
     * Md:监听事件
     *
     * 绑定view 或者 事件
     */
    override fun setClickListen() {
    }

    /**
     * Stores the component that createViewModel passes to ViewModelFactory.
     */
    override fun setupActivityComponent(appComponent: IAppComponent) {
        this.appComponent = appComponent
    }

    /**
     * 仅在首次onResume时加载数据
     */
    private fun tryLoadData() {
        // The flag lives on the instance, so a recreated activity loads again, while a resume
        // after a pause does not.
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tag = javaClass.simpleName
        LogUtil.i("$tag  -----> onCreate")
        // Hides the action bar when the theme provides one.
        supportActionBar?.hide()
        self = this//付值
        // The content view is set before the view model is created and before initView, so views
        // exist when subclasses look them up.
        initViewDataBinding()
        createViewModel()
        initView(savedInstanceState)
        setClickListen()
        //注册回调，观察viewModel
        initObservables()
    }

    override fun onStart() {
        super.onStart()
        LogUtil.i("$tag  -----> onStart")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("$tag  -----> onResume")
        // Data loading runs before the default pages are bound on the first resume.
        tryLoadData()
        //初始化默认页面
        if(useDefaultPages() && !::defaultPages.isInitialized){
            // Bound once, on the first resume unless a page state came first; binding again would
            // wrap the old container.
            initDefaultPages()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.i("$tag  -----> onPause")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.i("$tag  -----> onStop")
    }

    override fun provideCache(): ICache<String, Any> {
        if (isNull(cache)) {
            cache = CacheFactory.creator(this, CacheFactory.activity)
        }
        // The non-null assertion holds because the branch above fills a null cache.
        return cache!!
    }

    override fun onRestart() {
        super.onRestart()
        LogUtil.i("$tag  -----> onRestart")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer requires viewModel to have been assigned in createViewModel.
        LogUtil.i("$tag  -----> onDestroy")
        //解除ViewModel生命周期感应
        lifecycle.removeObserver(viewModel)
    }
}
