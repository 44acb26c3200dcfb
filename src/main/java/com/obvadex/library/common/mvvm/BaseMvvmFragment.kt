/*
 * Base class for MVVM fragments. It reads the subclass's generic type arguments by reflection: the
 * first builds the ViewModel, and the second decides between plain inflation and data binding.
 * Once the view exists, onViewCreated runs a fixed setup order, and initData runs once, on the
 * first onResume after creation. The ViewModel's defUI LiveData drives a shared loading popup,
 * default-page switching and toasts. setupActivityComponent must be called before onViewCreated,
 * because createViewModel reads appComponent.
 */
package com.obvadex.library.common.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.delegate.IFragment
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
 * mvvm模式 Fragment基类
 */
abstract class BaseMvvmFragment<VM : BaseViewModel, DB : ViewDataBinding?> : Fragment(),
    IFragment {

    /**
     * Assigned in onAttach from the runtime subclass name and used as the prefix of every
     * lifecycle log line.
     */
    protected lateinit var thisTag: String

    private val successState by lazy { SuccessState() }

    /**
     * The state is built on first use, so emptyPageView() is only consulted when the empty page is
     * first shown; if it returns null, the state keeps its own view.
     */
    private val emptyState: EmptyState by lazy {
        EmptyState().apply { emptyPageView()?.let { invokeView(it) } }
    }

    private val errorState: ErrorState by lazy {
        ErrorState().apply { errorPageView()?.let { invokeView(it) } }
    }

    private val netErrorState: NetErrorState by lazy {
        NetErrorState().apply { netErrorPageView()?.let { invokeView(it) } }
    }
    protected var dataBinding: DB? = null
    private lateinit var rootView: View

    /**
     * Guards initData so that repeated onResume calls do not reload; onDestroy clears it.
     */
    private var dataLoaded = false//数据是否加载
    protected lateinit var viewModel: VM
    private lateinit var defaultPages: DefaultPagesContainer
    protected var emptyPageView: View? = null
    protected var errorPageView: View? = null
    protected var netErrorPageView: View? = null
    lateinit var selfContext: Context
    private var loadingPopup: LoadingPopupView? = null

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        // Index 0 is the VM parameter. ViewModelProvider scopes the instance to this fragment and
        // returns the same instance on repeated lookups.
        val type = ReflectHelper.getClassTypeArgument(javaClass, 0)
        if (null != type) {
            val viewModelClass = type as Class<VM>
            viewModel = ViewModelProvider(this,
                ViewModelFactory(appComponent)
            )[viewModelClass]
            // The ViewModel observes the fragment lifecycle, not the view lifecycle; onDestroy
            // removes it again.
            viewModel.activity = activity
            lifecycle.addObserver(viewModel)
        }
    }


    private fun initViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Index 1 is the DB parameter. A bare ViewDataBinding, or a type that is not a binding,
        // uses plain inflation and leaves dataBinding null. For example, <MyVM,
        // FragmentHomeBinding> goes through DataBindingUtil, while <MyVM, ViewDataBinding>
        // inflates layoutId() directly.
        val type = ReflectHelper.getClassTypeArgument(javaClass, 1)
        if (null != type) {
            if (ViewDataBinding::class.java == type || !ViewDataBinding::class.java.isAssignableFrom(
                    type
                )
            ) {
                rootView = inflater.inflate(layoutId(), container, false)
            } else {
                dataBinding =
                    DataBindingUtil.inflate(inflater, layoutId(), container, false)
                rootView = (dataBinding as ViewDataBinding).root
            }
        }
        return rootView
    }

    /**
     * Called from onResume, so data loading waits until the fragment is visible and interactive.
     */
    private fun tryLoadData() {
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }

    /**
     * Wraps the inflated root so that state pages can replace its content; this needs rootView
     * from onCreateView.
     */
    override fun defaultPagesContainer(): DefaultPagesContainer {
        return rootView.bindDefaultPages()
    }

    override fun initDefaultPages() {
        defaultPages = defaultPagesContainer()
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they detach in onDestroyView and are added
     * again when the view is recreated.
     */
    override fun initObservables() {
        //加载对话框显示
        viewModel.defUI.loading.observe(viewLifecycleOwner, Observer { isShow ->
            if (loadingPopup.isNull()) {
                // The popup is created once with the attached context and then reused for every
                // show and dismiss.
                loadingPopup = XPopup.Builder(selfContext).hasShadowBg(false)
                    .asLoading("加载中...")
            }
            if (isShow) {
                loadingPopup?.show()
            } else {
                loadingPopup?.dismiss()
            }
        })
        // The status code is mapped to a cached state. A null or unknown code leaves the page
        // unchanged. The check on useDefaultPages matches the fact that defaultPages is only set
        // when it returns true.
        viewModel.defUI.defaultPages.observe(viewLifecycleOwner, Observer { type: Int? ->
            if (useDefaultPages()) {
                defaultPages.show(
                    when (type) {
                        DefaultPages.STATUS_CONTENT -> successState
                        DefaultPages.STATUS_EMPTY -> emptyState
                        DefaultPages.STATUS_ERROR -> errorState
                        DefaultPages.STATUS_NO_NETWORK -> netErrorState
                        else -> return@Observer
                    }
                )
            }
        })
        // Each message posted by the ViewModel becomes a short toast on the attached context.
        viewModel.defUI.toast.observe(
            viewLifecycleOwner,
            Observer { message: String -> selfContext.shortToast(message) })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.i("$thisTag  -----> onActivityCreated")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        thisTag = javaClass.simpleName
        LogUtil.i("$thisTag  -----> onAttach")
        selfContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("$thisTag  -----> onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.i("$thisTag  -----> onCreateView")
        return initViewDataBinding(inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i("$thisTag  -----> onDestroy")
        // Clearing the flag makes initData run again on the next onResume if this instance is
        // reused.
        dataLoaded = false
        lifecycle.removeObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.i("$thisTag  -----> onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("$thisTag  -----> onResume")
        tryLoadData()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.i("$thisTag  -----> onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.i("$thisTag  -----> onViewCreated")
        // The order matters: the ViewModel must exist before initObservables reads it, and
        // initView runs before default pages wrap the view.
        createViewModel()
        initView(savedInstanceState)
        if (useDefaultPages()) {
            initDefaultPages()
        }
        initObservables()
        setClickListener()
    }

    //Fragment Data缓存
    private var cache : ICache<String, Any>?=null

    /**
     * Created on first request with the activity cache type and reused afterwards; it needs
     * selfContext, so it only works after onAttach.
     */
    override fun provideCache(): ICache<String, Any> {
        if (cache.isNull()) {
            cache = CacheFactory.creator(selfContext, CacheFactory.activity)
        }
        return cache!!
    }

    abstract fun layoutId(): Int

    /**
     * app 全局Component
     */
    protected lateinit var appComponent: IAppComponent


    /**
     * Default pages are off unless a subclass overrides this; when off, no container is created
     * and state events are ignored.
     */
    override fun useDefaultPages(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun emptyPageView(): View? {
        return null
    }

    override fun errorPageView(): View? {
        return null
    }

    override fun netErrorPageView(): View? {
        return null
    }

    override fun setData(data: Any?) {

    }

    override fun setClickListener() {

    }

    /**
     * Must run before onViewCreated, because the ViewModel factory reads appComponent.
     */
    override fun setupActivityComponent(appComponent: IAppComponent) {
        this.appComponent = appComponent
    }
}
