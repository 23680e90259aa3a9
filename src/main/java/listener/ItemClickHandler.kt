package listener

import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder

/** Bound into a row's layout as its click variable: hands the row's item to the item-click listener. */
class ItemClickHandler<T : Any, V : ViewDataBinding>(
    private val adapter: BaseAdapter<T, V>,
    private val holder: BaseViewHolder<V>,
    private val item: T
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.getItemClickListener()?.onItemClick(item)
    }
}
