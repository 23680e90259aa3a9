/*
 * Stops the fragment's status-text job when the signing dialog is dismissed; a null job is
 * skipped.
 */
package com.welsalia.common.module.mine.vip


class CancelSigningAction(
    private val fragment: AhzyVipFragment<*, *>
) : () -> Unit {
    
    override fun invoke() {
        // 取消签约加载文字任务
        fragment.queryJob?.cancel()
    }
    
}
