/*
 * Base DialogFragment whose subclasses supply a layout and a BaseViewModel type, and get window
 * setup, binding, view model creation and one-time data loading in return. onAttach stores the
 * context. onCreateView sizes the window and inflates the layout, with or without data binding.
 * onViewCreated creates the view model through a ViewModelFactory built on appComponent, then
 * calls initView, initDefaultPages when enabled, initObservables and setClickListener, in that
 * order. appComponent must be set through setupActivityComponent before onViewCreated, and the
 * first onResume runs initData once.
 */
package com.obvadex.library.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvadex.library.common.R
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.delegate.IFragment
import com.obvadex.library.common.mvvm.BaseViewModel
import com.obvadex.library.common.mvvm.ViewModelFactory
import com.obvadex.library.common.utility.cache.CacheFactory
import com.obvadex.library.common.utility.cache.ICache
import com.obvadex.library.common.utility.ext.isNull
import com.obvadex.library.common.utility.ext.shortToast
import com.obvadex.library.common.utility.log.LogUtil
import com.obvadex.library.common.utility.reflect.ReflectHelper
import com.obvadex.library.common.views.defaultpages.DefaultPagesContainer
import com.obvadex.library.common.views.defaultpages.bindDefaultPages
import com.obvadex.library.common.views.defaultpages.state.EmptyState
import com.obvadex.library.common.views.defaultpages.state.ErrorState
import com.obvadex.library.common.views.defaultpages.state.NetErrorState
import com.obvadex.library.common.views.defaultpages.state.SuccessState

@Suppress("UNCHECKED_CAST")
@SuppressLint("Registered")
/***
 * 对话框基类
 */
abstract class BaseDialog<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment(),
    IFragment {
    //DataBinding
    protected var dataBinding: DB? = null

    //ViewModel
    protected lateinit var viewModel: VM

    //AppComponent
    protected lateinit var appComponent: IAppComponent

    //Context
    lateinit var selfContext: Context

    //rootView
    private var rootView: View? = null

    //缓存
    private var cache: ICache<String, Any>? = null

    //数据是否已加载标识
    private var dataLoaded: Boolean = false

    //当前 dialog 的标识
    protected val dialogTag: String by lazy {
        // The simple class name: a subclass ConfirmDialog gets "ConfirmDialog". It is used in log
        // lines and as the fragment tag in showDialog, so all instances of one class share it.
        this.javaClass.simpleName
    }

    /**
     * 网络错误页面 view
     */
    protected var netErrorPageView: View? = null

    /**
     * 成功状态
     */
    private val successState: SuccessState by lazy { SuccessState() }

    /**
     * 空页面状态
     */
    private val emptyState: EmptyState by lazy {
        // Built on first access. A custom empty page is attached only when emptyPageView returns a
        // non-null view, which the default here never does.
        EmptyState().apply {
            emptyPageView()?.let { invokeView(it) }
        }
    }

    /**
     * 错误页面状态
     */
    private val errorState: ErrorState by lazy {
        ErrorState().apply {
            errorPageView()?.let { invokeView(it) }
        }
    }

    /**
     * 网络错误页面状态
     */
    private val netErrorState: NetErrorState by lazy {
        NetErrorState().apply {
            netErrorPageView()?.let { invokeView(it) }
        }
    }


    /**
     * 布局 layoutId 由子页面去实现
     */
    abstract fun layoutId(): Int

    /**
     * 创建 ViewModel
     */
    private fun createViewModel() {
        // Reads VM from the dialog's own class; viewModel stays unset only if that cannot be resolved.
        val viewModelClass = ReflectHelper.getClassTypeArgument(javaClass, 0)?.let {
            it as Class<BaseViewModel>
        }
        if (viewModelClass != null) {
            val modelFactory = ViewModelFactory(appComponent)
            // The provider scopes the model to this dialog. The model then gets the host activity
            // and observes this dialog's lifecycle.
            viewModel = ViewModelProvider(this, modelFactory).get(viewModelClass) as VM
            viewModel.activity = activity
            this.lifecycle.addObserver(viewModel)
        }
    }

    override fun initDefaultPages() {

    }

    override fun errorPageView(): View? = null

    override fun emptyPageView(): View? = null

    override fun netErrorPageView(): View? = null

    override fun defaultPagesContainer(): DefaultPagesContainer {
        // Needs rootView, so it is only valid after onCreateView has inflated the layout.
        return rootView!!.bindDefaultPages()
    }

    /**
     * 设置对话框宽度
     */
    @Px
    open fun dialogWidth(): Int {
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are layout constants, not pixel sizes, and
        // initDialog writes them into the window attributes unchanged.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 设置对话框高度
     */
    @Px
    open fun dialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 动画效果
     */
    @StyleRes
    open fun dialogAnimations(): Int {
        return R.style.anim_bottom_to_bottom
    }

    /**
     * 显示位置
     */
    open fun dialogGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 初始化对话框
     */
    @CallSuper
    open fun initDialog() {
        // Runs from onCreateView before inflation, and changes nothing when the dialog or its
        // window is null. Decor padding is zeroed so the sizes from dialogWidth and dialogHeight
        // apply without that padding.
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            //获取window的LayoutParams
            val attributes = it.attributes
            attributes.width = dialogWidth()
            attributes.height = dialogHeight()
            attributes.gravity = dialogGravity()
            // Assigning the attributes back makes the window apply the changed width, height and
            // gravity.
            it.attributes = attributes
            //添加动画
            it.setWindowAnimations(dialogAnimations())
        }
    }

    override fun initObservables() {
        // Each toast message from the view model shows a short toast and then dismisses this
        // dialog. The observer is tied to the dialog's lifecycle, not the view's lifecycle.
        viewModel.defUI.toast.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                selfContext.shortToast(s)
                //关闭对应的 dialog 对话框
                dismissDialog()
            }
        })
    }

    override fun setClickListener() {

    }

    fun showDialog(fm: FragmentManager) {
        if (!this.isVisible) {
            showAllowingStateLoss(fm, dialogTag)
        }
    }

    /**
     * 关闭 Dialog
     */
    open fun dismissDialog() {
        // Allowing state loss lets dismissal go ahead even after the host's state has been saved.
        dismissAllowingStateLoss()
    }


    private fun tryLoadData() {
        // initData runs at most once per instance. The flag is never reset, so resuming or showing
        // the same object again does not reload the data.
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }

    override fun setData(data: Any?) {

    }

    /***
     * 是否使用DataBinding,默认是true。若是false,则直接 inflate layoutId() 布局
     */
    open fun isUseDataBinding(): Boolean {
        return true
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        selfContext = context
        LogUtil.i("$dialogTag  ------>  onAttach")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.i("$dialogTag  ------>  onCreateView")
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initDialog()
        // With data binding off, dataBinding stays null and the layout is inflated with container
        // as its parent.
        rootView = if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate<DB>(
                inflater,
                layoutId(),
                container,
                false
            )
            dataBinding?.root
        } else {
            inflater.inflate(layoutId(), container)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.i("$dialogTag  ------>  onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        createViewModel()
        initView(savedInstanceState)
        if (this.useDefaultPages()) {
            initDefaultPages()
        }
        //绑定 view 与 viewModel
        initObservables()
        //设置点击事件监听器
        setClickListener()
    }

    override fun provideCache(): ICache<String, Any> {
        // Created on the first call with the CacheFactory.activity kind and reused afterwards. It
        // needs selfContext, so call it only after onAttach.
        if (cache.isNull()) {
            cache = CacheFactory.creator(selfContext, CacheFactory.activity)
        }
        return cache!!
    }

    override fun onResume() {
        super.onResume()
        tryLoadData()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.i("$dialogTag  ------>  onPause")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.i("$dialogTag  ------>  onStop")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.i("$dialogTag  ------>  onDestroyView")

    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i("$dialogTag  ------>  onDestroy")
    }

    override fun setupActivityComponent(appComponent: IAppComponent) {
        // Must run before onViewCreated, since createViewModel builds its ViewModelFactory from
        // this component. FragmentDelegateImpl.onCreate calls this for IFragment instances.
        this.appComponent = appComponent
    }

    // 默认不使用 EventBus

    override fun useEventBus(): Boolean {
        return false
    }

    override fun useDefaultPages(): Boolean {
        return false
    }

    //显示对话框
    @CallSuper
    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) { // 反射把mDismissed字段设置false
        // Sets the private DialogFragment flags that show() would set, so dismissal treats this
        // dialog as shown by itself. A missing or inaccessible field only prints a stack trace,
        // and the add still proceeds.
        try {
            val dismissField =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissField.isAccessible = true
            dismissField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } // 反射把mShownByMe字段设置true
        try {
            val shownByMeField =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // The add goes through even after the host has saved its state, and the commit is
        // scheduled, not executed immediately.
        ft.commitAllowingStateLoss()
    }
}
