/*
 * Holds the login screen's state and turns a channel click into a login attempt. The channel list
 * and bind mode come from the bundle built from the launching intent's extras. agreed starts false
 * and toggleAgreement flips it. onChannelClick calls login only when agreed is true and otherwise
 * hands the channel to onChannelSelected. Results come back through onLoginResult, which the
 * activity sets.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.AhzyCommonManager

/**
 * The bundle must contain login_channel_list, or the !! in enabledChannels throws. A name that is
 * not a LoginChannel makes valueOf throw.
 */
open class WeChatLoginViewModel(
    app: Application,
    bundle: Bundle,
) : AhzyViewModel(app) {

    // 可以使用的登录通道
    @JvmField val enabledChannels: List<LoginChannel> = bundle.getStringArrayList("login_channel_list")!!
        .run { map { LoginChannel.valueOf(it) } }.filter {
            // Channels that AhzyCommonManager reports as disabled are dropped, so the list may end
            // up empty.
            AhzyCommonManager.isLoginChannelEnabled(it)
        }

    // 是否是绑定模式
    @JvmField val bindMode = bundle.getBoolean("login_bind", false)

    // 是否已阅读并同意协议
    @JvmField val agreed = MutableLiveData(false)

    // 应用名称
    @JvmField val appName = MutableLiveData("")

    // 应用图标
    @DrawableRes
    @JvmField val appIcon = MutableLiveData<Int>()

    // 某个登录选项被点击
    var onChannelSelected: ((loginChannel: LoginChannel) -> Unit)? = null

    fun login(loginChannel: LoginChannel) {
        // Paused here and resumed in the activity's onLoginResult handler.
        AhzyCommonManager.pauseBgSplashAd()
        when (loginChannel) {
            // WeChat is started directly through AhzyCommonManager, choosing the bind or login
            // call by bindMode.
            LoginChannel.WECHAT -> {
                showLoading()
                if (bindMode) {
                    AhzyCommonManager.getWechatBindLogin(WechatBindCallback(this))
                } else {
                    AhzyCommonManager.getWechatLogin(WechatLoginCallback(this))
                }
            }
            LoginChannel.QQ -> {
                showLoading()
                // QQ and Huawei need the activity, so they go through the lambdas it set in
                // initView. If a lambda is unset, only the loading indicator appears.
                onQqLogin?.invoke(QqLoginCompleteAction(this))
            }
            LoginChannel.HUAWEI -> {
                showLoading()
                onHuaweiLogin?.invoke(HuaweiLoginCompleteAction(this))
            }
        }
    }

    // 登录结果回调
    var onLoginResult: (
        (isSuccess: Boolean, user: User?, errCode: Int?, errMsg: String?) -> Unit
    )? = null

    // qq登录被点击
    var onQqLogin: (((() -> Unit) -> Unit))? = null

    // 华为登录被点击
    var onHuaweiLogin: ((() -> Unit) -> Unit)? = null

    // 切换是否同意协议
    fun toggleAgreement(view: View) {
        // 处理同意状态
        agreed.value = !agreed.value!!
    }

    /** A login attempt has ended: its loading goes away. */
    fun reset() = hideLoading()

    // 点击指定登录方式
    fun onChannelClick(loginChannel: LoginChannel) {
        // 是否已阅读同意协议
        if (agreed.value == true) {
            // 执行登录
            login(loginChannel)
        } else {
            // 未同意协议时交由页面处理
            onChannelSelected?.invoke(loginChannel)
        }
    }
}
