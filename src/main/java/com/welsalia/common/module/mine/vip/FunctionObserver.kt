/*
 * Passes each observed value to handler, except for kind 1, which hands value and handler to
 * bindData. Kind 0 and all other kinds behave the same.
 */
package com.welsalia.common.module.mine.vip

import androidx.lifecycle.Observer
import com.welsalia.djdd.databinding.bindData

/**
 * 按类型把 LiveData 的值转发给处理函数的观察者
 */
class FunctionObserver(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handler(value)
            1 -> value.bindData(handler)
            else -> handler(value)
        }

    }

}
