/*
 * Passes a login result unchanged to the activity view model's onLoginResult. If that handler is
 * null, the result is dropped.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

class QqLoginCallback(
    private val activity: AhzyLoginActivity<*>
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(ok: Boolean, user: User?, code: Int?, msg: String?) {
        activity.viewModel.onLoginResult?.invoke(ok, user, code, msg)
    }
}
