/*
 * Turns a list of items into data-bound RecyclerView rows, with one optional footer row for
 * load-more state. ListAdapter diffs submitted lists through the given callback. setLoadMoreState
 * adds, removes or updates the footer, and also feeds the state to an observable field that the
 * footer layout binds. getItemCount and getItemViewType place the footer after the last item.
 * onCreateViewHolder inflates the footer or item layout, and onBindViewHolder binds either the
 * footer state or the item, its click actions, position and extras through overridable getters.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.R
import com.welsalia.base.arch.RetryClickListener
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import logging.AppLogHolder
import listener.ItemChildClickListener
import listener.ItemClickAction
import listener.ItemClickListener
import listener.ItemLongClickAction
import callback.LoadMoreListener

abstract class BaseAdapter<T : Any, V : ViewDataBinding>(
    private val itemVariableId: Int,
    private val clickVariableId: Int ,
    private val longClickVariableId: Int ,
    private val diffCallback: ItemCallbackWithData<T>,
    private val itemClickListener: ItemClickListener<T>? ,
    private val itemLongClickListener: ItemChildClickListener<T>?,
    private val callback: LoadMoreListener? ,
    private val extraVariables: MutableMap<Int, Any>?
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Always 0 here, so positions are bound only when a subclass overrides getPositionVariableId
     * with a positive id.
     */
    private val positionVariableId: Int = 0

    init {
        // Only logs each change notification; it does not alter the data.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                super.onChanged()
                AppLogHolder.d("onChanged: ")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                AppLogHolder.d("onItemRangeChanged() called with: positionStart = [${positionStart}], itemCount = [${itemCount}]")
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                AppLogHolder.d("onItemRangeInserted() called with: positionStart = [${positionStart}], itemCount = [${itemCount}]")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                AppLogHolder.d("onItemRangeMoved() called with: fromPosition = [${fromPosition}], toPosition = [${toPosition}], itemCount = [${itemCount}]")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                AppLogHolder.d("onItemRangeChanged() called with: positionStart = [${positionStart}], itemCount = [${itemCount}], payload = [${payload}]")
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                AppLogHolder.d("onItemRangeRemoved() called with: positionStart = [${positionStart}], itemCount = [${itemCount}]")
            }
        })
    }

    /**
     * Compares whether a footer was shown before and after the change. With 5 items, going from
     * NONE to another state inserts at 5, and the reverse removes position 5. A switch between two
     * shown states, such as loading to error, changes position 5 with the new state as payload.
     * Setting the same state again sends nothing.
     */
    fun setLoadMoreState(loadMoreState: LoadMoreState) {
        val oldState = this.loadMoreState
        val oldNeedLoadMore = oldState != LoadMoreState.STATE_NONE
        this.loadMoreState = loadMoreState
        loadMoreStateField.set(loadMoreState)
        val newNeedLoadMore = this.loadMoreState != LoadMoreState.STATE_NONE

        if (oldNeedLoadMore != newNeedLoadMore) {
            if (oldNeedLoadMore) {
                // super.getItemCount excludes the footer, so it equals the footer's position for
                // both removal and insertion.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newNeedLoadMore && oldState != loadMoreState) {
            // itemCount here already includes the footer, so itemCount - 1 is the footer row.
            notifyItemChanged(itemCount - 1, this.loadMoreState)
        }
    }

    private var loadMoreState = LoadMoreState.STATE_NONE
        private set
    /**
     * Kept equal to loadMoreState; the footer layout receives this field rather than the plain
     * value.
     */
    private val loadMoreStateField = ObservableField<LoadMoreState>(loadMoreState)

    /**
     * Subclass item view types must not be 999, or the row would be inflated and bound as the
     * footer.
     */
    companion object {
        // View Type常量
        private const val VIEW_TYPE_LOADING = 999
    }

    open fun getItemCallback(): ItemCallbackWithData<T> {
        return diffCallback
    }

    /**
     * The id is the position, so an item's id changes whenever rows before it are inserted or
     * removed.
     */
    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    open fun getExtraVariables() = extraVariables

    /**
     * Adds one for the footer when load-more state is not NONE: 5 items give 6.
     */
    final override fun getItemCount(): Int {
        return super.getItemCount() + if (loadMoreState != LoadMoreState.STATE_NONE) 1 else 0
    }

    /**
     * Otherwise the ListAdapter default, which is 0 unless a subclass overrides this.
     */
    override fun getItemViewType(position: Int): Int {
        return if (loadMoreState != LoadMoreState.STATE_NONE && position == itemCount - 1) {
            VIEW_TYPE_LOADING
        } else {
            super.getItemViewType(position)
        }
    }

    open fun getClickVariableId() = clickVariableId

    open fun getItemClickListener() = itemClickListener

    open fun getLongClickVariableId() = longClickVariableId

    open fun getItemLongClickListener() = itemLongClickListener
    open fun getPositionVariableId() = positionVariableId

    abstract fun getItemLayoutId(): Int

    open fun getItemVariableId() = itemVariableId

    open fun getCallback(): LoadMoreListener? {
        return callback
    }

    /**
     * The cast holds because onCreateViewHolder always returns a BaseViewHolder. Every row, footer
     * included, gets its position stored under item_data_tag.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as BaseViewHolder<V>)

        val viewType = getItemViewType(position)
        val binding = holder.binding
        binding.root.setTag(R.id.item_data_tag, position)
        if (viewType == VIEW_TYPE_LOADING) {
            val binding = holder.binding
            // The footer layout gets the observable state field, not the current value.
            binding.setVariable(4, loadMoreStateField)
            // A retry click is attached only in the error state, and cleared in any other.
            if (loadMoreState == LoadMoreState.STATE_ERROR) {
                binding.root.setOnClickListener(RetryClickListener(this, 1))
            } else {
                binding.root.setOnClickListener(null)
            }
        } else {
            // Only reached for positions before the footer, so getItem stays within the submitted
            // list.
            val item = getItem(position)
            getItemVariableId().let { itemVariableId ->
                if (itemVariableId != 0) {
                    binding.setVariable(itemVariableId, item)
                }
            }
            getItemClickListener()?.let {
                // The root view and the click variable each get their own ItemClickAction; the
                // variable is bound only for a positive id.
                holder.binding.root.setOnClickListener(ItemClickAction(0, this, item, holder))
                val clickVariableId = getClickVariableId()
                if (clickVariableId > 0) {
                    binding.setVariable(
                        clickVariableId, ItemClickAction(0, this, item, holder)
                    )
                }

            }
            getItemLongClickListener()?.let {
                // Long click mirrors the click setup: the root listener is always set, and the
                // binding variable only for a positive id.
                holder.binding.root.setOnLongClickListener(ItemLongClickAction(this, holder, item))
                val variableId = getLongClickVariableId()
                if (variableId > 0) {
                    binding.setVariable(
                        variableId, ItemLongClickAction(this, holder, item)
                    )
                }

            }
            getPositionVariableId().also { positionVariableId ->
                if (positionVariableId > 0) {
                    binding.setVariable(positionVariableId, position)
                }
            }
            // Every extra entry is set on every item row; the mapped results are discarded.
            getExtraVariables()?.map { (variableId, value) ->
                binding.setVariable(variableId, value)
            }
        }
        // Reads the owner copied onto the root in onCreateViewHolder; a null owner is passed on as
        // is.
        holder.binding.root.findViewTreeLifecycleOwner().let {
            binding.setLifecycleOwner(it)
        }

    }

    /**
     * Inflates without attaching to the parent. The parent's lifecycle owner is copied onto the
     * root, so onBindViewHolder can find it before the view is attached.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            if (viewType == VIEW_TYPE_LOADING) R.layout.base_load_more_layout else getItemLayoutId(),
            parent,
            false
        )
        // 这里绑定根视图的生命周期管理器
        ViewTreeLifecycleOwner.set(
            binding.root,
            parent.findViewTreeLifecycleOwner() // 获取Activity/Fragment的生命周期
        )
        return BaseViewHolder(binding)
    }

    /**
     * Runs ListAdapter's own handling first, then forwards both lists to the item callback.
     */
    final override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        super.onCurrentListChanged(previousList, currentList)
        getItemCallback().onCurrentListChanged(previousList, currentList)
        AppLogHolder.d("onCurrentListChanged called")
    }
}
