package com.welsalia.common.module.wechatlogin

class ViewModelRetryActionB(
    private val model: WeChatLoginViewModel
) : () -> Unit {
    /**
     * Behaves exactly like ViewModelRetryAction, resetting the model only.
     */
    override fun invoke() = model.reset()
}
