package com.welsalia.common.module.wechatlogin

/**
 * Ends a Huawei login by resetting the model. No result is sent.
 */
class HuaweiLoginCompleteAction(
    private val model: WeChatLoginViewModel
) : () -> Unit {
    /**
     * Behaves exactly like QqLoginCompleteAction, resetting the model only.
     */
    override fun invoke() = model.reset()
}
