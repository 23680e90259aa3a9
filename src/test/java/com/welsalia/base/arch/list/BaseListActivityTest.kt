/*
 * Drives a list activity built on the list framework through its states. These are the state view
 * during the first load, the empty and error states with tap to retry, and paging by scrolling to
 * the last row until an empty page ends it. They also cover the error footer with retry, pull to
 * refresh, keyed diffing and the load-more footer row. Pages supplies the rows and records each
 * page asked for. settle and scrollToEnd run the main looper and the list differ's background work
 * between steps.
 */
package com.welsalia.base.arch.list

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.list.adapter.MultipleTypeAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.CompletableDeferred
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseListActivityTest {

    @Before
    fun reset() = Pages.reset()

    /**
     * Builds and sets up the activity, then settles so the first page has loaded.
     */
    private fun open(): RowsActivity {
        val activity = Robolectric.buildActivity(RowsActivity::class.java).setup().get()
        settle()
        return activity
    }

    /**
     * The state view's second child holds the message text and takes the retry tap.
     */
    private fun stateText(activity: RowsActivity) =
        (activity.mStateView.getChildAt(1) as TextView).text.toString()

    /**
     * The footer is the last adapter item; it is scrolled into view first so its view holder is
     * bound before its text is read.
     */
    private fun footerText(activity: RowsActivity): String {
        val list = activity.mRecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        val footer = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        return (footer.findViewById<TextView>(com.welsalia.base.R.id.loadMoreText)).text.toString()
    }

    @Test
    fun firstLoadShowsTheStateViewUntilTheRowsArrive() {
        Pages.content[1] = Pages.rows(0, 10)
        val answer = CompletableDeferred<Unit>()
        // While hold is set, loadPage waits for answer, so the loading state can be checked before
        // any rows arrive.
        Pages.hold = answer
        val activity = Robolectric.buildActivity(RowsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.mStateView.visibility)
        // The state view's first child is shown while the page is pending.
        assertEquals(View.VISIBLE, activity.mStateView.getChildAt(0).visibility)

        answer.complete(Unit)
        settle()

        assertEquals(View.GONE, activity.mStateView.visibility)
        assertEquals(10, activity.getAdapter().itemCount)
        // Exactly one request, for page 1, even after the answer arrives.
        assertEquals(listOf(1), Pages.requested)
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyState() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.mStateView.visibility)
        // No content is set, so page 1 is empty and the state view shows the empty text.
        assertEquals("暂无数据", stateText(activity))
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorAndATapRetries() {
        Pages.fail = true
        Pages.content[1] = Pages.rows(0, 3)
        val activity = open()
        // loadPage throws while fail is set, so the first load ends in the error text.
        assertEquals("加载失败，点击重试", stateText(activity))

        Pages.fail = false
        // A tap on the message loads page 1 again, now with 3 rows and the state view gone.
        activity.mStateView.getChildAt(1).performClick()
        settle()

        assertEquals(View.GONE, activity.mStateView.visibility)
        assertEquals(3, activity.getAdapter().itemCount)
    }

    @Test
    fun scrollingToTheLastRowLoadsTheNextPagesUntilTheEnd() {
        // Page 1 has 12 rows, page 2 has 5, and page 3 is empty. The first scroll loads page 2,
        // giving 17 rows plus the footer, 18 items. The second scroll asks for page 3, which is
        // empty, so the footer shows its end text. A third scroll asks for nothing.
        Pages.content[1] = Pages.rows(0, 12)
        Pages.content[2] = Pages.rows(12, 5)
        val activity = open()

        scrollToEnd(activity.mRecyclerView)
        assertEquals(listOf(1, 2), Pages.requested)
        assertEquals(17 + 1, activity.getAdapter().itemCount)
        assertEquals("加载完成", footerText(activity))

        scrollToEnd(activity.mRecyclerView)
        assertEquals(listOf(1, 2, 3), Pages.requested)
        assertEquals("没有更多了", footerText(activity))

        scrollToEnd(activity.mRecyclerView)
        assertEquals("no page is asked for after the end", listOf(1, 2, 3), Pages.requested)
    }

    @Test
    fun aFailedNextPageShowsTheErrorFooterAndATapOnItRetries() {
        Pages.content[1] = Pages.rows(0, 12)
        Pages.content[2] = Pages.rows(12, 2)
        val activity = open()
        Pages.fail = true

        // Page 2 fails, so the list keeps 12 rows plus the error footer at position 12.
        scrollToEnd(activity.mRecyclerView)
        assertEquals("加载失败，点击重试", footerText(activity))
        assertEquals(12 + 1, activity.getAdapter().itemCount)

        Pages.fail = false
        val list = activity.mRecyclerView
        // A click on the footer at position 12 retries page 2, making the requests 1, 2, 2; its 2
        // rows give 14 rows plus the footer, 15 items.
        list.findViewHolderForAdapterPosition(12)!!.itemView.performClick()
        settle()

        assertEquals(listOf(1, 2, 2), Pages.requested)
        assertEquals(14 + 1, activity.getAdapter().itemCount)
    }

    @Test
    fun pullToRefreshReloadsTheFirstPageAndStopsTheSpinner() {
        Pages.content[1] = Pages.rows(0, 12)
        Pages.content[2] = Pages.rows(12, 3)
        val activity = open()
        scrollToEnd(activity.mRecyclerView)
        // Page 1 now holds 4 other rows, starting at 100, so the refreshed list can be told apart.
        Pages.content[1] = Pages.rows(100, 4)

        val layout = activity.refreshLayout!!
        layout.isRefreshing = true
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()

        // Refresh asks for page 1 again, stops the spinner and replaces the list with the 4 new
        // rows with no footer; onCurrentListChanged saw that list last.
        assertEquals(listOf(1, 2, 1), Pages.requested)
        assertFalse(layout.isRefreshing)
        assertEquals("the footer is gone after a refresh", 4, activity.getAdapter().itemCount)
        assertEquals(Pages.rows(100, 4), activity.viewModel.items)
        assertEquals(Pages.rows(100, 4), activity.viewModel.listChanges.last())
    }

    @Test
    fun keyedRowsAreTheSameRowWhenTheirKeysAre() {
        val activity = open()
        val callback = activity.diffCallback
        // Rows with key 1 are the same item, and the callback also reports their contents as the
        // same despite different titles; rows with different keys are different items.
        assertTrue(callback.areItemsTheSame(Row(1, "old"), Row(1, "new")))
        assertTrue(callback.areContentsTheSame(Row(1, "old"), Row(1, "new")))
        assertFalse(callback.areItemsTheSame(Row(1, "old"), Row(2, "old")))
    }

    @Test
    fun theFooterFollowsTheLoadMoreStateAsItsOwnRow() {
        val activity = open()
        // Page 1 is set only after open, so an explicit REFRESH load brings in the 3 rows.
        Pages.content[1] = Pages.rows(0, 3)
        activity.viewModel.load(com.welsalia.base.arch.LoadType.REFRESH)
        settle()
        val adapter = activity.getAdapter()
        assertEquals(3, adapter.itemCount)

        // A load-more state adds a footer row with a view type of its own; STATE_NONE removes it
        // again.
        adapter.setLoadMoreState(LoadMoreState.STATE_LOADING)
        assertEquals(4, adapter.itemCount)
        assertTrue(adapter.getItemViewType(3) != adapter.getItemViewType(2))

        adapter.setLoadMoreState(LoadMoreState.STATE_NONE)
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun aMultipleTypeAdapterIsMadeAndTakesItsListAndFooter() {
        // An anonymous subclass with no overrides can be built; an empty list with the loading
        // footer gives one item.
        val adapter = object : MultipleTypeAdapter() {}
        adapter.submitList(emptyList())
        adapter.setLoadMoreState(LoadMoreState.STATE_LOADING)
        assertEquals(1, adapter.itemCount)
    }
}
