/*
 * Marks the agreements as accepted on the activity's view model, then starts login through the
 * given channel.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.LoginChannel

class ChannelLoginAction(
    private val activity: AhzyLoginActivity<*>,
    private val channel: LoginChannel
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.agreed.value = true
        activity.viewModel.login(channel)
    }
}
