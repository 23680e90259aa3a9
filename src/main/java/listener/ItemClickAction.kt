package listener

import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder

/** The row's click listener, set on its root and bound as its click variable: hands the row's item to the adapter's item-click listener. */
class ItemClickAction<T : Any, V : ViewDataBinding>(
    private val type: Int,
    private val adapter: BaseAdapter<T, V>,
    private val item: T,
    private val holder: BaseViewHolder<V>
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.getItemClickListener()?.onItemClick(item)
    }
}
