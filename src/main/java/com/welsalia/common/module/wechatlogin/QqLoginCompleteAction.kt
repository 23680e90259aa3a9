/*
 * Resets the given WeChatLoginViewModel when invoked and does nothing else.
 */
package com.welsalia.common.module.wechatlogin

class QqLoginCompleteAction(
    private val model: WeChatLoginViewModel
) : () -> Unit {
    override fun invoke() = model.reset()
}
