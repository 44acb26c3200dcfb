/*
 * Tests the paging view model by feeding ListVM a list of fake pages and watching its LiveData
 * outputs. Every observed LiveData bumps a named counter in seen. step runs an action and waits
 * until that counter rises, so the final maps record exactly how many times each event fired. The
 * queryMap assertion shows a page size of 15. A full page keeps paging open, while a shorter page,
 * an empty page or a failed load each end it in its own way.
 */
package com.obvadex.library.common

import androidx.lifecycle.LiveData
import com.obvadex.library.common.app.IAppComponent
import com.obvadex.library.common.data.entity.BaseApiEntity
import com.obvadex.library.common.data.entity.BaseApiPageEntity
import com.obvadex.library.common.mvvm.BaseListViewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

class ListVM(component: IAppComponent) : BaseListViewViewModel<Int>(component) {
    var pages: List<List<Int>?> = emptyList()
    /**
     * pageIndex is 1-based here; a null entry throws an HTTP 500 so the failure paths can be
     * exercised.
     */
    override suspend fun loadData() = pages[pageIndex - 1] ?: throw http(500, "down")
}

@RunWith(RobolectricTestRunner::class)
class BaseListViewViewModelTest {
    private val vm by lazy { ListVM(app().appComponent()) }
    private val seen = HashMap<String, Int>()

    /**
     * merge starts a name's count at 1 and adds 1 on each later emission.
     */
    private fun count(vararg data: Pair<String, LiveData<*>>) =
        data.forEach { (name, live) -> live.observeForever { seen.merge(name, 1, Int::plus) } }

    private fun step(name: String, action: () -> Unit) {
        val before = seen[name] ?: 0
        action()
        // Loading runs asynchronously, so this waits until the count passes its value from before
        // the action.
        waitUntil { (seen[name] ?: 0) > before }
    }

    private fun observeAll() = with(vm) {
        count(
            "refresh" to refreshDataLiveData, "finishRefresh" to finishRefreshLiveData,
            "noMore" to noMoreDataLiveData, "more" to loadMoreDataLiveData,
            "finishMore" to finishLoadMoreLiveData, "moreError" to loadMoreErrorLiveData,
            "empty" to emptyLiveData
        )
    }

    @Test
    fun refreshAndLoadMorePageThroughData() {
        vm.pages = listOf((1..15).toList(), listOf(16, 17), null)
        observeAll()
        step("finishRefresh") { vm.refresh() }
        assertEquals((1..15).toList(), vm.refreshDataLiveData.value)
        // After refresh the query holds page 1 with 15 rows per page.
        assertEquals(mapOf("pageRow" to 15, "pageNo" to 1), vm.queryMap)
        step("finishMore") { vm.loadMore() }
        assertEquals(listOf(16, 17), vm.loadMoreDataLiveData.value)
        assertEquals((1..17).toList(), vm.dataList)
        assertEquals(2, vm.queryMap["pageNo"])
        // The third entry is null, so the load throws and only moreError fires; the final map
        // shows no noMore or empty event.
        step("moreError") { vm.loadMore() }
        assertEquals(mapOf("refresh" to 1, "finishRefresh" to 1, "more" to 1, "finishMore" to 1, "moreError" to 1), seen)
        // findIndex gives the position in dataList, so 17 sits at index 16, and it returns -1 when
        // the value is absent.
        assertEquals(16, vm.findIndex(17))
        assertEquals(-1, vm.findIndex(99))
        // The retry reads the third entry, so the failed load left the page index where it was.
        vm.pages = listOf((1..15).toList(), listOf(16, 17), listOf(18))
        step("finishMore") { vm.loadMore() }
        assertEquals(listOf(18), vm.loadMoreDataLiveData.value)
    }

    @Test
    fun shortOrEmptyOrFailedRefreshEndsPaging() {
        observeAll()
        vm.pages = listOf(listOf(1, 2), emptyList())
        // Two items are fewer than 15, so the refresh ends paging at once.
        step("noMore") { vm.refresh() }
        assertTrue(vm.isLastPage)
        step("noMore") { vm.loadMore() }
        vm.pages = listOf(emptyList())
        step("empty") { vm.refresh() }
        vm.pages = listOf(null)
        step("empty") { vm.refresh() }
        vm.pages = listOf((1..15).toList(), listOf(16))
        step("finishRefresh") { vm.refresh() }
        step("finishMore") { vm.loadMore() }
        // Tally of the four refreshes, which each finish: two delivered data, and both the empty
        // page and the failed refresh signalled empty. The short page [1,2], the empty second page
        // and [16] each ended paging.
        assertEquals(mapOf("refresh" to 2, "finishRefresh" to 4, "noMore" to 3, "more" to 1, "finishMore" to 2, "empty" to 2), seen)
    }

    @Test
    fun pageListResultUnwrapsPage() {
        // pageListResult takes the list out of the page wrapper held in the response data.
        assertEquals(listOf(3), vm.pageListResult(BaseApiEntity(0, "", BaseApiPageEntity(listOf(3)))))
        assertEquals(emptyList<Int>(), vm.pageListResult(BaseApiEntity(0, "", BaseApiPageEntity(emptyList()))))
    }
}
