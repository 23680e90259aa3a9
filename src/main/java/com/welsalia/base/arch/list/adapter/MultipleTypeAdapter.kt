/*
 * Builds on CommonAdapter with zero variable ids, no listener or extras, and the shared simple
 * item callback. It then seals every getter as final, so subclasses cannot turn on click, position
 * or extra bindings.
 */
package com.welsalia.base.arch.list.adapter

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.ListHelper
import listener.ItemChildClickListener
import listener.ItemClickListener
import callback.LoadMoreListener

abstract class MultipleTypeAdapter protected constructor() :
    CommonAdapter<Any>
        (0, 0, 0, ListHelper.getSimpleItemCallback(), null, null) {

    /**
     * Rows are compared by equality, with the callback given to the base adapter.
     */
    final override fun getItemCallback(): ItemCallbackWithData<Any> = super.getItemCallback()

    /**
     * Returns the inherited type unchanged when it is non-zero, such as 999 for the footer; a zero
     * type throws NullPointerException.
     */
    final override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        if (itemViewType == 0) {
            // 未处理的数据类型
            getItem(position)::class
            throw NullPointerException()
        } else {
            return itemViewType
        }

    }

    final override fun getExtraVariables(): MutableMap<Int, Any>? = null

    final override fun getClickVariableId() = 0

    final override fun getItemClickListener(): ItemClickListener<Any>? = null

    final override fun getLongClickVariableId() = 0

    final override fun getItemLongClickListener(): ItemChildClickListener<Any>? = null

    final override fun getPositionVariableId() = 0

    /**
     * Called by onCreateViewHolder for each non-footer view type, and throws NullPointerException
     * whenever called.
     */
    final override fun getItemLayoutId(): Int = throw NullPointerException()

    final override fun getItemVariableId() = 0

    final override fun getCallback(): LoadMoreListener? = null
}
