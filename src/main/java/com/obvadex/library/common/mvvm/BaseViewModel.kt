/*
 * Base ViewModel that runs network requests in coroutines and turns their outcomes into UI
 * signals. Requests go through launchOnResult (try/catch via handleException) or
 * launcherFlowOnResult (a single-value Flow with optional retry). Both first check connectivity,
 * then run the request on the IO dispatcher and deliver success, error and completion callbacks
 * inside viewModelScope. Loading state, toasts and default-page status are published through the
 * shared defUI object, which a view observes. The lifecycle hooks are empty overridable methods
 * that fire once the instance is added as an observer to a lifecycle.
 */
package com.obvadex.library.common.mvvm

import android.annotation.SuppressLint

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.obvadex.library.common.R
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.data.entity.BaseApiEntity
import com.obvadex.library.common.lifcycle.event.SingleLiveEvent
import com.obvadex.library.common.network.ERROR
import com.obvadex.library.common.network.NetExceptionHandle
import com.obvadex.library.common.network.ResponseThrowable
import com.obvadex.library.common.utils.NetworkUtil
import com.obvadex.library.common.utility.log.LogUtil
import com.obvadex.library.common.views.defaultpages.DefaultPages
import com.jeremyliao.liveeventbus.LiveEventBus

import java.net.HttpURLConnection

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.HttpException

/**
 * des: ViewModel基类
 */
open class BaseViewModel(
    private val appComponent: IAppComponent
) : AndroidViewModel(appComponent.application()), LifecycleObserver {

    /**
     * Created on first access and shared by every request helper below, so one set of observers
     * sees loading, toast and page events from all requests.
     */
    val defUI: UIChange by lazy { UIChange() }

    @SuppressLint("StaticFieldLeak")
    var activity: FragmentActivity? = null

    /**
     * Groups the one-shot events a view observes; each field is built lazily on first read.
     */
    class UIChange {
        //dialog数据变化
        val loading by lazy { SingleLiveEvent<Boolean>() }
        //界面显示错误
        val defaultPages by lazy { SingleLiveEvent<Int>() }
        //Toast显示
        val toast by lazy { SingleLiveEvent<String>() }

        //内容页面
        fun toContentPages() {
            // Each to...Pages call posts one DefaultPages status code to defaultPages, and the
            // observing view decides how to render it.
            defaultPages.postValue(DefaultPages.STATUS_CONTENT)
        }
        //空页面
        fun toEmptyPages() {
            defaultPages.postValue(DefaultPages.STATUS_EMPTY)
        }
        //错误页面
        fun toErrorPages() {
            defaultPages.postValue(DefaultPages.STATUS_ERROR)
        }
        //网络错误页面
        fun toNetErrorPages() {
            defaultPages.postValue(DefaultPages.STATUS_NO_NETWORK)
        }
    }

    /**
     * Resolves against the application context rather than an activity, so it works with no
     * activity attached.
     */
    open fun string(@StringRes stringRes: Int): String {
        return appComponent.application().getString(stringRes)
    }

    open fun color(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(appComponent.application(), colorRes)
    }

    /**
     * api异常处理中心
     *
     * @param block                          runCatching
     * @param error                          对ResponseThrowable的处理
     * @param complete                       完成
     */
    private suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> T,
        success: suspend CoroutineScope.(T) -> Unit,
        error: suspend CoroutineScope.(e: ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        try {
            val result = block()
            // Only a BaseApiEntity with code 0 counts as success, and any other code becomes an
            // API error; results of any other type pass straight to success.
            if (result is BaseApiEntity<*>) {
                if (result.code == 0) {
                    success(result)
                } else {
                    // Example: an entity with code 3 and message m toasts m here, then hands error
                    // a ResponseThrowable with HTTP_API_ERROR and errMsg m.
                    defUI.toast.postValue(result.message)
                    error.invoke(
                        this,
                        ResponseThrowable(code = ERROR.HTTP_API_ERROR.key, errMsg = result.message)
                    )
                }
            } else {
                success(result)
            }
        } catch (e: Throwable) {
            // A cancelled coroutine is no failure: it is not reported to error.
            if (e is CancellationException) throw e
            if (e is HttpException) {
                // When the error body is null, no error callback runs for this exception, though
                // complete still does.
                val body = e.response()?.errorBody()?.string()
                if (body != null) {
                    // A 401 maps to TOKEN_ERROR whatever the body holds, because it is checked
                    // before any parsing.
                    if (HttpURLConnection.HTTP_UNAUTHORIZED == e.code()) {
                        error.invoke(
                            this, ResponseThrowable(
                                code = ERROR.TOKEN_ERROR.key, errMsg = ERROR.TOKEN_ERROR.value
                            )
                        )
                    } else if (body.startsWith("{") && body.endsWith("}")) {
                        // A body wrapped in braces is read as JSON, and its message field becomes
                        // errMsg; the opt getters do not throw on a missing field.
                        val jsonObject = JSONObject(body)
                        val code = jsonObject.optInt("code")
                        val msg = jsonObject.optString("message")
                        error.invoke(
                            this,
                            ResponseThrowable(code = ERROR.HTTP_API_ERROR.key, errMsg = msg)
                        )
                    } else {
                        error.invoke(this, ResponseThrowable(ERROR.HTTP_ERROR, e))
                    }
                }
            } else {
                // Failures that are not HTTP errors are mapped to a ResponseThrowable by
                // NetExceptionHandle.
                error.invoke(this, NetExceptionHandle.handleException(e))
            }
        } finally {
            // Runs on every exit from the try, including success, a handled error and
            // cancellation.
            complete.invoke(this)
        }
    }

    /**
     * 传统方式
     * api请求
     *
     * @param block                          runCatching
     * @param success                        onSuccess
     * @param error                          onFailed
     * @param complete                       onComplete
     * @param showDialog                     是否显示加载动画
     */
    fun <T> launchOnResult(
        block: suspend CoroutineScope.() -> T,
        success: (T.() -> Unit),
        error: (ResponseThrowable.() -> Unit) = {
            val message = "$code -------> $errMsg"
            LogUtil.e(message)
        },
        complete: (() -> Unit) = {
            LogUtil.d("launchOnResult -------> complete")
        },
        showDialog: Boolean = true
    ) {
        // With no connection the request never starts: only a toast is posted, and no callback
        // runs, not even complete.
        if (!NetworkUtil.isConnected(appComponent.application())) {
            defUI.toast.postValue(string(R.string.text_network_error))
            return
        }

        if (showDialog) {
            // Loading is switched on before the coroutine starts. Both success and complete switch
            // it off, and they do so even when showDialog is false.
            defUI.loading.postValue(true)
        }
        launchUI {
            handleException(
                {
                    // Only block runs on the IO dispatcher; the callbacks stay in viewModelScope's
                    // context.
                    withContext(Dispatchers.IO) {
                        block()
                    }
                },
                {
                    defUI.loading.postValue(false)
                    success(it)
                },
                {
                    // This wrapper toasts errMsg itself, which is why the default error lambda
                    // only logs.
                    defUI.toast.postValue(it.errMsg)
                    error(it)
                },
                {
                    defUI.loading.postValue(false)
                    complete()
                }
            )
        }
    }

    /**
     * Sync 方式
     * api请求
     * @param block                          runCatching
     */
    fun launchSync(block: suspend CoroutineScope.() -> Unit): Job {
        // The new scope is not tied to viewModelScope, so this job is not cancelled when the
        // ViewModel is cleared; callers cancel it through the returned Job.
        return CoroutineScope(Dispatchers.IO).launch { block() }
    }

    /**
     * 启动UI协程 UI操作
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Coroutines launched here are cancelled when the ViewModel is cleared.
        return viewModelScope.launch { block() }
    }

    /**
     * 传统方式
     * api请求（Flow 方式）
     *
     * @param block                          runCatching
     * @param success                        onSuccess
     * @param error                          onFailed
     * @param complete                       onComplete
     * @param showDialog                     是否显示加载动画
     * @param retry                          是否重试
     */
    fun <T> launcherFlowOnResult(
        block: suspend CoroutineScope.() -> T,
        success: (T.() -> Unit),
        showDialog: Boolean = false,
        retry: Boolean = false,
        error: (ResponseThrowable.() -> Unit) = {
            defUI.toast.postValue(errMsg)
            val message = "$code -------> $errMsg"
            LogUtil.e(message)
        },
        complete: (() -> Unit) = {
            LogUtil.d("launcherFlowOnResult -------> complete")
        }
    ) {
        if (!NetworkUtil.isConnected(appComponent.application())) {
            defUI.toast.postValue(string(R.string.text_network_error))
            return
        }

        launchUI {
            // The flow emits exactly one value, the result of block, which flowOn runs on the IO
            // dispatcher.
            flow {
                LogUtil.d("emit")
                emit(block())
            }.flowOn(Dispatchers.IO).onStart {
                // onStart sits upstream of retry, so each retry runs it again and re-posts loading
                // true.
                if (showDialog) {
                    defUI.loading.postValue(true)
                }
            }.retry(2) {
                // retry(2) allows at most two re-attempts, three runs in all, and only when the
                // retry flag is true; with false, the first failure goes straight to catch.
                LogUtil.e("retry:$it")
                retry
            }.catch { e: Throwable ->
                if (e is HttpException) {
                    val body = e.response()?.errorBody()?.string()
                    if (body != null) {
                        if (HttpURLConnection.HTTP_UNAUTHORIZED == e.code()) {
                            error.invoke(
                                ResponseThrowable(
                                    code = ERROR.TOKEN_ERROR.key, errMsg = ERROR.TOKEN_ERROR.value
                                )
                            )
                        } else if (body.startsWith("{") && body.endsWith("}")) {
                            val jsonObject = JSONObject(body)
                            val code = jsonObject.optInt("code")
                            val msg = jsonObject.optString("message")
                            error.invoke(
                                ResponseThrowable(code = ERROR.HTTP_API_ERROR.key, errMsg = msg)
                            )
                        } else {
                            error.invoke(ResponseThrowable(ERROR.HTTP_ERROR, e))
                        }
                    }
                } else {
                    error(NetExceptionHandle.handleException(e))
                }
            }.onCompletion {
                // onCompletion runs after success, a handled error or cancellation; loading is
                // cleared only when showDialog turned it on.
                if (showDialog) {
                    defUI.loading.postValue(false)
                }
                complete()
            }.collect {
                // success runs in viewModelScope's context, downstream of flowOn.
                success(it)
            }
        }
    }

    /**
     * 发送 LiveEventBus 消息
     */
    open fun postEvent(eventId: String, value: Any) {
        // Delivers value to any observers registered on the eventId key of LiveEventBus.
        LiveEventBus.get<Any>(eventId).post(value)
    }

    /**
     * Empty hooks for subclasses to override; they fire only after this instance is added as an
     * observer to a Lifecycle, which this class does not do itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun create() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun start() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun resume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun pause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun stop() {}
}
