/*
 * Resets the view model, then passes the result unchanged to its onLoginResult. A null handler
 * drops the result.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

class WechatLoginCallback(
    private val model: WeChatLoginViewModel
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(ok: Boolean, user: User?, code: Int?, msg: String?) {
        // The reset comes first, so the handler sees an already reset model.
        model.reset()
        model.onLoginResult?.invoke(ok, user, code, msg)
    }
}
