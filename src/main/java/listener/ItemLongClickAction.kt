package listener

import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder

/** The row's long-click listener, set on its root and bound as its long-click variable: hands the row and the pressed view to the adapter's listener. */
class ItemLongClickAction<T : Any, V : ViewDataBinding>(
    private val adapter: BaseAdapter<T, V>,
    private val holder: BaseViewHolder<V>,
    private val item: T
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.getItemLongClickListener()?.onItemClick(holder.itemView, v)
        return true
    }
}
