/*
 * Narrows BaseAdapter to plain ViewDataBinding rows that support only an item click listener. Long
 * click, the load-more callback and the click binding variable are fixed off. The item variable,
 * position variable, diff callback and extra variables come from the constructor.
 */
package com.welsalia.base.arch.list.adapter

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ItemCallbackWithData
import listener.ItemChildClickListener
import listener.ItemClickListener
import callback.LoadMoreListener

/**
 * 基础适配类，不能直接使用
 * 继承来实现类型
 */
abstract class CommonAdapter<T : Any>(

    private val itemVariableId: Int,

    private val positionVariableId: Int = 0,

    private val clickVariableId: Int = 0,

    private val diffCallback: ItemCallbackWithData<T>,

    private val itemClickListener: ItemClickListener<T>? = null,

    private val extraVariables: MutableMap<Int, Any>? = null,

    ) : BaseAdapter<T, ViewDataBinding>(
    itemVariableId,
    diffCallback = diffCallback,
    itemClickListener = itemClickListener,
    itemLongClickListener = null,
    clickVariableId = 0,
    longClickVariableId = 0,
    callback = null,
    extraVariables = extraVariables,

    ) {

    override fun getItemCallback(): ItemCallbackWithData<T> {
        return diffCallback
    }

    override fun getExtraVariables() = extraVariables

    /**
     * Always 0, so an item click reaches only the root view listener, never a binding variable.
     */
    override fun getClickVariableId(): Int {
        return 0
    }

    override fun getItemClickListener() = itemClickListener

    override fun getLongClickVariableId(): Int {
        return 0
    }

    override fun getItemLongClickListener(): ItemChildClickListener<T>? = null

    /**
     * Defaults to 0, which leaves positions unbound.
     */
    override fun getPositionVariableId() = positionVariableId

    override fun getItemVariableId() = itemVariableId

    /**
     * No load-more listener is ever returned.
     */
    override fun getCallback(): LoadMoreListener? {
        return null
    }


}
