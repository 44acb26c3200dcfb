/*
 * Keeps a paged list: refresh fetches page 1 and replaces dataList, while loadMore fetches the
 * next page and appends to it, both through the subclass's loadData run by launchOnResult.
 * onRefresh and onLoadMore first set pageIndex and the pageNo and pageRow entries of queryMap, so
 * loadData can build its request from them. Outcomes reach the view through the LiveData and
 * SingleLiveEvent signals below.
 */
package com.obvadex.library.common.mvvm

import androidx.lifecycle.MutableLiveData
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.data.entity.BaseApiEntity
import com.obvadex.library.common.data.entity.BaseApiPageEntity
import com.obvadex.library.common.lifcycle.event.SingleLiveEvent
import com.obvadex.library.common.network.ResponseThrowable

/**
 * description ：列表的业务逻辑处理公共类
 */
abstract class BaseListViewViewModel<T>(private val appComponent: IAppComponent) : BaseViewModel(appComponent) {

    var isRefresh = false
    /**
     * Cleared by onRefresh and set by refresh when the first page is short; loadMore reads it but
     * never sets it.
     */
    var isLastPage = false

    /**
     * pageRow is written only in onRefresh, so refresh should run before the first loadMore.
     */
    val queryMap = HashMap<String, Any>()
    var dataList = ArrayList<T>()

    //下拉刷新加载通知
    val refreshDataLiveData: MutableLiveData<List<T>> by lazy { MutableLiveData<List<T>>() }
    val finishRefreshLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
    val noMoreDataLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }

    //上拉加载通知
    val loadMoreDataLiveData: MutableLiveData<List<T>> by lazy { MutableLiveData<List<T>>() }
    val finishLoadMoreLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
    val loadMoreErrorLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }

    //空数据通知
    val emptyLiveData: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }

    /**
     * loadMore raises this before its request and lowers it again on failure.
     */
    var pageIndex = 1
    val pageSize = 15

    /**
     * 添加数据
     */
    private fun addData(dataList: List<T>) {
        if (!dataList.isNullOrEmpty()) {
            this.dataList.addAll(dataList)
        }
    }

    /**
     * 刷新数据源
     */
    private fun refreshData(dataList: List<T>, firstClearOldData: Boolean = true) {
        // With the default true the list is always cleared; with false, an empty result keeps the
        // old items.
        if (firstClearOldData || !dataList.isNullOrEmpty()) {
            this.dataList.clear()
        }
        this.dataList.addAll(dataList)
    }

    /**
     * 查找某个对象的索引
     */
    fun findIndex(t: T): Int {
        // There is no break, so the last match wins: for [a, b, a], finding a gives 2. It returns
        // -1 if nothing matches.
        var index = -1
        this.dataList.forEachIndexed { i, it ->
            if (it == t) {
                index = i
            }

        }
        return index
    }

    /**
     * 加载更多
     */
    open fun loadMore() {
        launchOnResult(block = {
            onLoadMore()
        }, success = {
            if (!this.isNullOrEmpty()) {
                // An empty page adds and posts nothing, but loading is still marked finished.
                addData(this)
                loadMoreDataLiveData.postValue(this)
            }
            finishLoadMoreLiveData.call()
            if (isLastPage) {
                noMoreDataLiveData.call()
            }
        }, error = {
            // The failed page is asked for again on the next load-more.
            pageIndex--
            loadMoreErrorLiveData.call()
        })

    }

    /**
     * 加载下一页数据
     */
    suspend fun onLoadMore(): List<T> {
        isRefresh = false
        // After refresh, pageIndex is 1, so this asks for pageNo 2.
        this.pageIndex++
        queryMap["pageNo"] = this.pageIndex
        return loadData()
    }

    /**
     * 刷新
     */
    suspend fun onRefresh(): List<T> {
        isRefresh = true
        isLastPage = false
        this.pageIndex = 1
        queryMap["pageRow"] = this.pageSize
        queryMap["pageNo"] = this.pageIndex
        return loadData()
    }

    /**
     * 子类重写业务逻辑以实现不同的网络加载
     */
    abstract suspend fun loadData(): List<T>

    /**
     * 分页列表获得分页解析
     */
    open fun pageListResult(result: BaseApiEntity<BaseApiPageEntity<T>>): List<T> {
        val baseApiPageEntity = result.data
        // Null or empty page data becomes a new empty list, so callers never get null.
        return if (!baseApiPageEntity.data.isNullOrEmpty()) {
            baseApiPageEntity.data
        } else {
            ArrayList()
        }
    }

    /**
     * 刷新数据
     */
    open fun refresh(showDialog: Boolean = false) {
        launchOnResult(block = { onRefresh() }, success = {
            if (!this.isNullOrEmpty()) {
                refreshData(this)
                refreshDataLiveData.postValue(this)
            }
            if (this.isNullOrEmpty()) {
                // Clears stale items, because refreshData is skipped when the result is empty.
                dataList.clear()
                emptyLiveData.call()
            }
            if (this.isNullOrEmpty() || this.size < pageSize) {
                isLastPage = true
                noMoreDataLiveData.call()
            }
        }, error = {
            defUI.toast.postValue(errMsg)
            emptyLiveData.call()
        }, complete = {
            finishRefreshLiveData.call()
        }, showDialog = showDialog)
    }
}
