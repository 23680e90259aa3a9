/*
 * For kind 0, passes each value to target as a function. For any other kind, target is cast to
 * MyFollowFragment, and when the value is true it requests drama history through DJXSdk with a
 * HistoryCallback bound to the fragment's view model, then calls reload. A non-Boolean value
 * throws.
 */
package com.welsalia.common.module.mine.vip

import androidx.lifecycle.Observer
import callback.HistoryCallback
import com.welsalia.djdd.ui.fragment.MyFollowFragment
import com.bytedance.sdk.djx.DJXSdk

/**
 * 按类型处理 LiveData 值的观察者：转发给处理函数，或在为 true 时刷新关注页数据
 */
class ContextObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Unit)(value)
            else -> with(target as MyFollowFragment) {
                if (value as Boolean) {
                    with(viewModel) {
                        DJXSdk.service().getDramaHistory(1, 3, HistoryCallback(this))
                        reload()
                    }
                }
            }
        }

    }
}
