/*
 * Creates a WeChat pay order through AhzyApi and reports the outcome to the caller only through
 * callback. One request is sent first. If it fails with HTTP 401, the saved login is cleared, and
 * then either the login screen opens or a device-number login is tried, depending on the last
 * login type. If it fails with HTTP 424, the stored auth token is reloaded and refreshed, and the
 * order is retried once. Every retry reuses the same PayOrderReq. An exception from any recovery
 * step or retry goes to the shared catch, which reports code 10000.
 */
package com.welsalia.common

import android.app.Application
import android.content.Context
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.squareup.moshi.Moshi
import logging.AppLogHolder
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

internal object WePayOrderCoroutine {
    /**
     * 创建微信支付订单，鉴权失败（401）时按登录方式重新登录，令牌过期（424）时刷新令牌后重试。
     */
    suspend fun pay(
        app: Application,
        goodId: Long,
        user: User,
        price: Double,
        reducedSwitch: Boolean?,
        callback: (Boolean, Int, String?) -> Unit
    ) {
        try {
            // The API is looked up from Koin on each call.
            val api: AhzyApi = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            val channel = AhzyCommonManager.getChannelName(app)
            val orderReq = PayOrderReq(
                channel,
                null,
                goodId,
                user.packetId,
                price,
                reducedSwitch = reducedSwitch,
            )

            // runCatching turns the first failure into e. Each branch below either returns a
            // retried response or rethrows e, so that the outer catch reports it.
            var resp = runCatching { api.createWePayOrder(orderReq) }.getOrElse { e ->
                when {
                    e is HttpException && e.code() == 401 -> {
                        with(KoinJavaComponent.get<Application>(Application::class.java)) {
                            // The login state is cleared before the login type is checked, so the
                            // stored login is gone even when no retry follows.
                            AhzyCommonManager.clearLoginState(this)
                            when (AhzyCommonManager.getLastLoginType()) {
                                // These login types are not renewed here. The login screen opens,
                                // and this payment still fails with the original 401.
                                LoginType.Wechat,
                                LoginType.TikTok,
                                LoginType.Apple,
                                LoginType.Xiaomi -> {
                                    // 跳转登录页
                                    WeChatLoginActivity.start(this)
                                    throw e
                                }

                                LoginType.SilentV1 -> {
                                    if (AhzyCommonManager.config.deviceLoginEnabled) {
                                        var refresh = false
                                        // This retries only if the callback given to
                                        // loginByDeviceNum has set refresh by the time
                                        // loginByDeviceNum returns. Otherwise the 401 is rethrown.
                                        AhzyCommonManager.loginByDeviceNum {
                                            refresh = true
                                        }
                                        if (refresh) {
                                            // A failure of this retry is not handled again and
                                            // goes straight to the outer catch.
                                            api.createWePayOrder(orderReq)
                                        } else throw e
                                    } else throw e
                                }

                                // Same as SilentV1, except that when device login is disabled, the
                                // login screen opens before the rethrow.
                                LoginType.SilentV2 -> {
                                    if (AhzyCommonManager.config.deviceLoginEnabled) {
                                        var refresh = false
                                        AhzyCommonManager.loginByDeviceNum {
                                            refresh = true
                                        }
                                        if (refresh) {
                                            api.createWePayOrder(orderReq)
                                        } else throw e
                                    } else {
                                        // 跳转登录页
                                        WeChatLoginActivity.start(this)
                                        throw e
                                    }
                                }
                            }
                        }
                    }

                    e is HttpException && e.code() == 424 -> {
                        // This Application comes from Koin and shadows the app parameter. Its
                        // private preferences file is named after the package name.
                        val app = KoinJavaComponent.get<Application>(Application::class.java)
                        val infoJson =
                            app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
                                .getString("sp_auth_token_info", null)
                        // A missing stored token, or JSON that decodes to null, leaves nothing to
                        // refresh, so the 424 is rethrown.
                        val authTokenInfo =
                            infoJson?.let {
                                KoinJavaComponent.get<Moshi>(Moshi::class.java)
                                    .adapter(AuthTokenInfo::class.java).fromJson(it)
                            }
                                ?: throw e
                        // A null result from refreshAuthToken rethrows the 424. Otherwise the same
                        // request is sent once more.
                        AhzyCommonManager.refreshAuthToken(app, authTokenInfo.refresh_token)
                            ?: throw e
                        api.createWePayOrder(orderReq)
                    }

                    else -> throw e
                }
            }

            val resp2 = resp.signMap
            val orderNo = resp.outTradeNo
            callback.invoke(
                false,
                10001,
                "please register wechat plugin first!!!"
            )
        } catch (e: Exception) {
            AppLogHolder.e(e, "wepay error")
            AhzyCommonManager.logError("wepay", e)
            // A server message carried by a RetrofitException is used in place of the exception's
            // own message. The return keeps the callback to a single call.
            if (e is RetrofitException) {
                e.commonResponse?.msg?.let {
                    callback.invoke(false, 10000, it)
                    return
                }
            }
            // The message passed here may be null.
            callback.invoke(false, 10000, e.message)
        }


    }
}
