package listener

import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder

/** Bound into a row's layout as its long-click variable. */
class LongClickHandler<T : Any, V : ViewDataBinding>(
    private val adapter: BaseAdapter<T, V>,
    private val holder: BaseViewHolder<V>,
    private val item: T
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.getItemLongClickListener()?.onItemClick(holder.itemView, v)
        return true
    }
}
