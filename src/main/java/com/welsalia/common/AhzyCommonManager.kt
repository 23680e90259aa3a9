package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import billing.Billing
import com.squareup.moshi.Moshi
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.RemoteConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import signin.SignInClient
import util.SpUtil

/**
 * The common module's facade: channel, configuration, login state and the user, tracking, all
 * through the app's backend.
 */
object AhzyCommonManager {

    val config = AhzyConfig()

    /** The signed-in user, or null. */
    val userLiveData = MutableLiveData<User?>()

    /** Whether a user is signed in. */
    val loginState: LiveData<Boolean> = Transformations.map(userLiveData) { it != null }

    /** While paused, coming back to the app shows no splash ad (as after leaving for a sign-in app). */
    var bgSplashAdPaused = false
        private set

    /** The fetch of the backend's configuration that init starts. */
    var configJob: Job? = null
        private set

    private lateinit var app: Application
    /**
     * Runs on the main thread for the life of the process, which keeps the userLiveData writes on
     * the main thread.
     */
    private val scope = MainScope()
    private var channel: String? = null
    private var tokenInfo: AuthTokenInfo? = null

    /**
     * Resolved from Koin on every use, so Koin must be started before the first call.
     */
    private val api get() = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
    private val moshi get() = KoinJavaComponent.get<Moshi>(Moshi::class.java)
    private val tokenAdapter get() = moshi.adapter(AuthTokenInfo::class.java)
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /** Loads the kept login and test configuration, then fetches the backend's configuration and keeps the shortcut's switcher. */
    fun init(application: Application) {
        // Set first, because prefs needs app. Any call that reaches prefs before init throws.
        app = application
        config.load(application)
        // Drops the cached channel, so getChannelName reads it again.
        channel = null
        // A stored token that can't be parsed counts as signed out instead of failing init.
        tokenInfo = prefs.getString(SP_AUTH_TOKEN_INFO, null)?.let { runCatching { tokenAdapter.fromJson(it) }.getOrNull() }
        // Must run on the main thread, since setting a LiveData's value elsewhere throws.
        userLiveData.value = tokenInfo?.user
        configJob = scope.launch {
            runCatching {
                // A failed fetch leaves RemoteConfig.values as they were and is only logged.
                RemoteConfig.values = api.getConfig()
                // The shortcut uninstall screen reads its ad switcher from the prefs when it opens.
                SpUtil.putString(app, "shortcutUninstallSwitcher", RemoteConfig.values["shortcutUninstallSwitcher"]
                    ?.let { moshi.adapter(Any::class.java).toJson(it) })
            }.onFailure { logError("config", it) }
        }
    }

    /** The test configuration's channel, else the CHANNEL value of the manifest. */
    fun getChannelName(context: Context): String {
        // The test channel wins and is never cached.
        config.testConfig?.channel?.let { return it }
        // The manifest value is cached after the first read. A missing or empty CHANNEL gives
        // "official".
        return channel ?: runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("CHANNEL")
        }.getOrNull().orEmpty().ifEmpty { "official" }.also { channel = it }
    }

    fun deviceId(context: Context): String = DeviceUtil.getDeviceId(context)

    fun accessToken(): String? = tokenInfo?.access_token

    fun isLoggedIn(context: Context) = tokenInfo != null

    fun getUser(context: Context): User? = userLiveData.value

    /** Whether the user is a member (VIP), as the backend last said. */
    fun isUserActive(context: Context) = userLiveData.value?.isVip == true

    /** Asks the backend for the signed-in user again. */
    suspend fun loadCurrentUser(context: Context): User? {
        // Without a token, no request is made.
        if (tokenInfo == null) return null
        // Request failures are thrown to the caller.
        val user = api.getCurrentUser()
        // Saved, so the next launch starts with the fresh user.
        tokenInfo = tokenInfo?.copy(user = user)?.also(::saveToken)
        userLiveData.value = user
        return user
    }

    /**
     * A missing or unknown stored type gives SilentV1.
     */
    fun getLastLoginType(): LoginType =
        runCatching { LoginType.valueOf(prefs.getString(SP_LOGIN_TYPE, null)!!) }.getOrDefault(LoginType.SilentV1)

    /** Keeps a login the backend answered, with the way it was made. */
    fun onLogin(info: AuthTokenInfo, type: LoginType) {
        // The token is kept before the user is published, so observers of userLiveData already
        // find accessToken set.
        saveToken(info)
        prefs.edit().putString(SP_LOGIN_TYPE, type.name).apply()
        userLiveData.value = info.user
    }

    /**
     * The login type is kept, so getLastLoginType still tells how the user last signed in.
     */
    fun clearLoginState(app: Application) {
        tokenInfo = null
        prefs.edit().remove(SP_AUTH_TOKEN_INFO).apply()
        userLiveData.value = null
    }

    /** Signs in silently with the device id; onSuccess runs once the backend has answered. */
    suspend fun loginByDeviceNum(onSuccess: () -> Unit) {
        // A failure is only logged, and onSuccess does not run.
        runCatching { api.loginByDevice(mapOf("deviceId" to deviceId(app))) }
            .onSuccess {
                onLogin(it, LoginType.SilentV1)
                onSuccess()
            }
            .onFailure { logError("loginByDevice", it) }
    }

    /** New tokens for a refresh token; null when the backend refuses it. */
    suspend fun refreshAuthToken(app: Application, refreshToken: String?): AuthTokenInfo? {
        // A null refresh token gives null without a request.
        if (refreshToken == null) return null
        return runCatching { api.refreshToken(mapOf("refresh_token" to refreshToken)) }
            .onFailure { logError("refreshToken", it) }
            .getOrNull()
            ?.let { it.copy(user = it.user ?: tokenInfo?.user) }
            ?.also(::saveToken)
    }

    /** A sign-in channel is offered unless the backend's configuration turns it off (login_<channel> 0). */
    fun isLoginChannelEnabled(channel: LoginChannel) = RemoteConfig.getInt("login_${channel.name.lowercase()}") != 0

    fun getWechatLogin(callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.WECHAT, false, callback)

    fun getWechatBindLogin(callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.WECHAT, true, callback)

    fun getQqLogin(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.QQ, false, callback)

    fun getQqBindLogin(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.QQ, true, callback)

    fun getHuaweiLogin(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.HUAWEI, false, callback)

    fun getHuaweiBindLogin(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.HUAWEI, true, callback)

    /**
     * The sign-in services' activity results must be passed on here.
     */
    fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?) = SignInClient.onActivityResult(requestCode, resultCode, data)

    /**
     * Asks the channel's sign-in service for a code and the backend for the user it belongs to;
     * the callback gets the user, or an error code: the service's (10002 not installed, 10003
     * cancelled), the backend's (10005 account bound to another user) or 10000.
     */
    private fun signIn(channel: LoginChannel, bind: Boolean, callback: (Boolean, User?, Int?, String?) -> Unit) {
        // A null code means the sign-in service failed or was left. Its error code and message go
        // to the callback unchanged.
        SignInClient.authorize(channel.name) { code, errorCode, message ->
            if (code == null) return@authorize callback(false, null, errorCode, message)
            scope.launch {
                // bind is sent as "true" or "false".
                runCatching { api.signIn(mapOf("channel" to channel.name, "code" to code, "bind" to bind.toString())) }
                    .onSuccess {
                        // LoginType has no QQ or Huawei entry; every sign-in service counts as the
                        // one the app re-opens its login screen for.
                        onLogin(it, LoginType.Wechat)
                        callback(true, it.user, null, null)
                    }
                    .onFailure {
                        logError("signIn", it)
                        val refused = (it as? RetrofitException)?.commonResponse
                        // The backend's code and message when it refused, else 10000 and the
                        // exception's message.
                        callback(false, null, refused?.code ?: 10000, refused?.msg ?: it.message)
                    }
            }
        }
    }

    /** A pay channel is offered when the backend's configuration lists it (pay_channels). */
    fun checkPayChannel(channel: PayChannel): Boolean =
        channel.name in (RemoteConfig.values["pay_channels"] as? List<*> ?: listOf(PayChannel.ALIPAY.name, PayChannel.WEPAY.name))

    /** The user leaves for the pay service: coming back shows no splash ad. */
    fun preparePayment() = pauseBgSplashAd()

    /** Whether the Alipay signing was paid; a paid one brings the user's membership. */
    suspend fun checkPaySuccess(good: GoodInfo, signRecordId: Long): Boolean? {
        // Only status PAID counts as paid. A request failure is thrown to the caller.
        val paid = api.getSign(signRecordId).status == "PAID"
        // The user is refreshed before returning, so callers see the new membership.
        if (paid) loadCurrentUser(app)
        return paid
    }

    /** Of the given renewal goods, those whose discount the user still gets. */
    suspend fun uploadBatchEvents(ids: List<Long>): Collection<Long> = api.getDiscounts(mapOf("ids" to ids))

    /** Pays a good that is sold without a login, by its subject and price. */
    fun pay(activity: FragmentActivity, channel: PayChannel, subject: String, price: Double, isRenewal: Boolean?,
            callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit) =
        payOrder(activity, channel, PayOrderReq(channel.name, subject, price = price, reducedSwitch = isRenewal), callback)

    /** Pays a good for the signed-in user; WeChat pay goes through WePayOrderCoroutine. */
    fun pay(context: FragmentActivity, type: PayChannel, id: Long, totalAmount: Double, isVIP: Boolean, callback: (Boolean, Int?, String?) -> Unit) {
        // Every channel but WeChat pay goes through payOrder without needing a user.
        if (type != PayChannel.WEPAY) return payOrder(context, type, PayOrderReq(type.name, goodId = id, price = totalAmount, reducedSwitch = isVIP), callback)
        val user = getUser(context) ?: return callback(false, 10000, "请先登录")
        // Paused before leaving for the pay app.
        preparePayment()
        scope.launch { WePayOrderCoroutine.pay(context.application, id, user, totalAmount, isVIP, callback) }
    }

    fun payFuiouAlipay(context: FragmentActivity, subject: String, id: Long, totalAmount: Double, isVIP: Boolean, callback: (Boolean, Int?, String?) -> Unit) =
        payOrder(context, PayChannel.FUIOU_ALIPAY, PayOrderReq(PayChannel.FUIOU_ALIPAY.name, subject, id, price = totalAmount, reducedSwitch = isVIP), callback)

    fun payFuiouWepay(context: FragmentActivity, subject: String, id: Long, totalAmount: Double, isVIP: Boolean, callback: (Boolean, Int?, String?) -> Unit) =
        payOrder(context, PayChannel.FUIOU_WEPAY, PayOrderReq(PayChannel.FUIOU_WEPAY.name, subject, id, price = totalAmount, reducedSwitch = isVIP), callback)

    fun payHuifuAlipay(context: FragmentActivity, subject: String, id: Long, totalAmount: Double, isVIP: Boolean, callback: (Boolean, Int?, String?) -> Unit) =
        payOrder(context, PayChannel.HUIFU_ALIPAY, PayOrderReq(PayChannel.HUIFU_ALIPAY.name, subject, id, price = totalAmount, reducedSwitch = isVIP), callback)

    fun payHuifuWepay(context: FragmentActivity, subject: String, id: Long, totalAmount: Double, isVIP: Boolean, callback: (Boolean, Int?, String?) -> Unit) =
        payOrder(context, PayChannel.HUIFU_WEPAY, PayOrderReq(PayChannel.HUIFU_WEPAY.name, subject, id, price = totalAmount, reducedSwitch = isVIP), callback)

    /**
     * Same as the other payOrder, without the order status.
     */
    private fun payOrder(activity: FragmentActivity, channel: PayChannel, req: PayOrderReq, callback: (Boolean, Int?, String?) -> Unit) =
        payOrder(activity, channel, req) { paid: Boolean, _: OrderStatusWithOutTokenResp?, code: Int?, message: String? -> callback(paid, code, message) }

    /**
     * Orders at the backend, pays with the pay service, then asks the backend whether the order
     * was paid; a paid order brings the user's membership.
     */
    private fun payOrder(activity: FragmentActivity, channel: PayChannel, req: PayOrderReq,
                         callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit) {
        // Paused before the order is made, so it stays paused even when ordering fails.
        preparePayment()
        scope.launch {
            // An ordering failure ends here with 10000 and no pay service is opened.
            val order = runCatching { api.createOrder(req) }.getOrElse {
                return@launch callback(false, null, 10000, (it as? RetrofitException)?.commonResponse?.msg ?: it.message)
            }
            // The pay service's own result is ignored. The backend's order status decides.
            Billing.pay(activity, channel.name, order.outTradeNo) { _, _, _ ->
                scope.launch {
                    // A new coroutine, since this callback is not suspending.
                    runCatching { api.getOrder(order.outTradeNo) }
                        .onSuccess { status ->
                            if (status.paid) runCatching { loadCurrentUser(app) }
                            // An unpaid order gives 10000.
                            callback(status.paid, status, if (status.paid) null else 10000, if (status.paid) null else "支付未完成")
                        }
                        .onFailure { callback(false, null, 10000, it.message) }
                }
            }
        }
    }

    fun trackEvent(type: String, req: TrackEventReq) {
        // Fire and forget: the caller gets no result.
        scope.launch { TrackEventTask(type, req)() }
    }

    suspend fun reportAdTime(trackId: Long?) {
        // A failure is only logged.
        runCatching { api.reportAdTime(mapOf("trackId" to trackId)) }
            .onFailure { logError("adTime", it) }
    }

    fun pauseBgSplashAd() {
        bgSplashAdPaused = true
    }

    fun resumeBgSplashAd() {
        bgSplashAdPaused = false
    }

    fun logError(tag: String, e: Throwable) {
        // Only the message is logged, not the stack trace.
        AhzyLogger.log("$tag: ${e.message}")
    }

    private fun saveToken(info: AuthTokenInfo) {
        // Memory first, then the prefs. apply writes them in the background.
        tokenInfo = info
        prefs.edit().putString(SP_AUTH_TOKEN_INFO, tokenAdapter.toJson(info)).apply()
    }

    private const val SP_AUTH_TOKEN_INFO = "sp_auth_token_info"
    private const val SP_LOGIN_TYPE = "sp_login_type"
}
