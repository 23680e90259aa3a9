package com.welsalia.base.arch.list

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

/** Test screens on the list framework: a row is keyed; pages come from [Pages]. */
data class Row(override val key: Any, val title: String) : KeyedItem

/**
 * Shared by the test and the view model. An object outlives each test, so the Before hook resets
 * it.
 */
object Pages {
    val content = HashMap<Int, List<Row>>()
    val requested = ArrayList<Int>()
    var fail = false
    /**
     * When set, every page load waits on it, so a test can hold a load open.
     */
    var hold: CompletableDeferred<Unit>? = null

    fun reset() {
        hold = null
        content.clear()
        requested.clear()
        fail = false
    }

    fun rows(from: Int, count: Int) = (from until from + count).map { Row(it, "row $it") }
}

class RowsViewModel(app: Application) : BaseListViewModel<Row>(app) {
    val listChanges = ArrayList<List<Row>>()

    override suspend fun loadPage(page: Int): List<Row> {
        // Recorded before waiting or failing, so a held or failed load still counts as requested.
        Pages.requested += page
        Pages.hold?.await()
        if (Pages.fail) throw IOException("offline")
        // A page with no content answers an empty list rather than throwing.
        return Pages.content[page].orEmpty()
    }

    override fun onCurrentListChanged(previousList: List<Row>, currentList: List<Row>) {
        // Keeps each committed list in order for a test to inspect.
        listChanges += currentList
    }
}

/** A list layout: a refresh layout around the recycler view, as the framework looks them up. */
class ListScreenBinding(private val root: SwipeRefreshLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * JvmStatic gives the class a static inflate with the same shape as a generated binding's.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ListScreenBinding(SwipeRefreshLayout(inflater.context).apply {
                // These ids are the ones looked up. Without them neither the refresh layout nor
                // the recycler view is found.
                id = R.id.refreshLayoutView
                addView(RecyclerView(context).apply { id = R.id.recyclerView })
            })
    }
}

/** Rows are drawn with the footer layout: the tests count rows, they do not read them. */
class RowsAdapter(callback: ItemCallbackWithData<Row>) : CommonAdapter<Row>(0, diffCallback = callback) {
    override fun getItemLayoutId() = R.layout.base_load_more_layout
}

class RowsActivity : BaseListActivity<ListScreenBinding, RowsViewModel, Row>() {
    /**
     * Lazy, so the provider is built only once the activity has its application.
     */
    private val vm by lazy { ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[RowsViewModel::class.java] }
    private val rows by lazy { RowsAdapter(diffCallback) }
    override fun getViewModel() = vm
    override fun getAdapter() = rows
    override fun onItemClick(item: Row) {}
}

class RowsFragment : BaseListFragment<ListScreenBinding, RowsViewModel, Row>() {
    private val rows by lazy { RowsAdapter(diffCallback) }
    override fun obtainViewModel() = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[RowsViewModel::class.java]
    override fun getAdapter() = rows
    override fun onItemClick(item: Row) {}
}

/** Runs the main looper and lets the list differ's background thread finish. */
fun settle() {
    // The differ's result is posted back to the main looper from another thread, so a single idle
    // pass can miss it.
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(30)
    }
    // One more second of looper time runs delayed posts, such as smooth scroll frames.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

/** Scrolls to the last row and lets the scroll come to rest, as a user's fling does. */
fun scrollToEnd(list: RecyclerView) {
    // Jumping to the top first gives the smooth scroll a known starting point.
    list.scrollToPosition(0)
    settle()
    // Index of the last item. Throws if the list has no adapter.
    list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
    settle()
}
