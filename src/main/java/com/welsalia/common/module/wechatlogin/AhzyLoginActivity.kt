/*
 * Provides the shared login screen and the means to open it and get its outcome back. A caller
 * adds a LoginResultLauncherLifecycleObserver to its lifecycle and then calls LoginStarter.start.
 * If the user is already logged in, the success callback runs at once. Otherwise
 * WeChatLoginActivity is launched with the channel names as an extra. Inside the screen, initView
 * wires the view model's callbacks, and the result handler sets RESULT_OK or RESULT_CANCELED and
 * finishes. That code returns to the observer's launcher, which picks the callback to run and then
 * clears both callbacks.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bus.EventCenter
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.policy.PolicySpanBuilder
import config.AgreementUrlConfig
import event.LoginSuccessEvent
import logging.AppLogHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import toast.ToastHelper
import display.StatusBarHelper
import java.util.ArrayList

abstract class AhzyLoginActivity<VB : ViewDataBinding> : BaseVMActivity<VB, WeChatLoginViewModel>() {

    /**
     * 登录启动器：已登录时直接回调，否则打开登录界面
     */
    companion object LoginStarter {
        fun start(
            loginResultLauncherLifecycleObserver: LoginResultLauncherLifecycleObserver,
            context: Context,
            successCallback: (() -> Unit),
        ) {
            // All three channels are always requested here; the view model later drops any that
            // AhzyCommonManager reports as disabled.
            val loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI)
            if (AhzyCommonManager.isLoggedIn(context)) {
                successCallback()
                return
            } else {
                // The observer keeps the callback until the launched screen returns a result.
                loginResultLauncherLifecycleObserver.start(
                    context,
                    WeChatLoginActivity::class.java,
                    successCallback,
                    loginTypeList
                )
            }
        }
    }

    /**
     * 启动登录界面的生命周期观察者
     */
    class LoginResultLauncherLifecycleObserver(val mActivityResultRegistry: ActivityResultRegistry) :
        DefaultLifecycleObserver {
        /**
         * Assigned only in onCreate, so calling start before the observer has seen onCreate throws
         * on the uninitialized lateinit.
         */
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>
        var successCallback: (() -> Unit)? = null
        var pendingCallback: (() -> Unit)? = null
        override fun onCreate(owner: LifecycleOwner) {
            // The key includes the owner's toString, so each owner instance gets its own registry
            // entry. Registering in onCreate also meets the registry's rule that lifecycle-bound
            // registration happens before the owner is started.
            val key = "AhzyLoginActivity$owner"
            mGetResultLauncher = mActivityResultRegistry.register(
                key, owner, ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK runs the stored success callback; any other code runs
                    // pendingCallback if one is set.
                    successCallback?.invoke()
                } else {
                    pendingCallback?.invoke()
                }
                // Clearing successCallback lets start accept the next request, whatever the
                // outcome.
                successCallback = null
                pendingCallback = null
            }
        }

        /**
         * 启动登录界面，同一时间只允许一次登录请求
         */
        fun start(
            context: Context,
            loginClass: Class<*>,
            successCallback: (() -> Unit),
            loginTypeList: List<LoginChannel>,
        ) {
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }

            // A non-null successCallback means a launch is still waiting for its result, so this
            // request is dropped and its callback never runs.
            if (null != this.successCallback) {
                AppLogHolder.w("please wait for the login result")
                return
            }

            this.successCallback = successCallback
            pendingCallback = null
            // The login_channel_list key is the one the view model reads, and it turns these enum
            // names back into channels with LoginChannel.valueOf.
            mGetResultLauncher.launch(
                Intent(context, loginClass).putStringArrayListExtra(
                    "login_channel_list", loginTypeList.map { it.name }.toCollection(ArrayList())
                )
            )
        }
    }

    /**
     * 处理返回键
     */
    fun onClickBack(view: View) {
        onBackPressed()
    }

    override fun isStatusBarLight() = false

    @CallSuper
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.translucent(this)
        StatusBarHelper.setupBars(this)

        // Lets LiveData fields such as appName and agreed refresh the layout bindings.
        mViewBinding.lifecycleOwner = this@AhzyLoginActivity

        // 设置应用名称
        getViewModel().appName.value = try {
            // If the label lookup fails, the name falls back to an empty string and setup
            // continues.
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            applicationInfo.loadLabel(packageManager).toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

        // 设置 应用图标
        getViewModel().appIcon.value = applicationInfo.icon

        // 登录通道之一被点击
        getViewModel().onChannelSelected = { loginChannel ->
            LoginDialogHost().show(
                this,
                ChannelLoginAction(this, loginChannel)
            )
        }

        // 登录结果回调
        getViewModel().onLoginResult = { isSuccess: Boolean, user: User?, errCode: Int?, errMsg: String? ->
            AhzyCommonManager.resumeBgSplashAd()

            when {
                // The splash ad paused in the view model's login has already been resumed above
                // for every outcome. On success, LoginSuccessEvent is posted before RESULT_OK is
                // returned to the launcher.
                isSuccess -> {
                    // 通知登录成功
                    EventCenter.getDefault().post(LoginSuccessEvent())

                    // 回传登录成功
                    if (!isFinishing) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        // If the activity is already finishing, no result is set and only a
                        // warning is logged.
                        AppLogHolder.w("IntentUtils activity is null or is finishing")
                    }
                }
                else -> {
                    // Each listed code gets its own fixed toast, and only 10005 prefers the
                    // channel's errMsg. Any other code, including null, gets a generic failure
                    // message worded for bind or login mode.
                    when (errCode) {
                        10002 -> {
                            ToastHelper.show(this, "请先安装应用")
                        }
                        10003 -> {
                            ToastHelper.show(this, "用户已取消")
                        }
                        10005 -> {
                            ToastHelper.show(this, errMsg ?: "账号已被绑定过")
                        }
                        10001 -> {
                            ToastHelper.show(this, "插件未注册")
                        }
                        else -> {
                            ToastHelper.show(this, "${if (getViewModel().bindMode) "绑定" else "登录"}失败，请稍后再试")
                        }
                    }

                    // 回传登录失败
                    if (!isFinishing) {
                        // RESULT_CANCELED makes the observer run pendingCallback instead of
                        // successCallback.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    } else {
                        AppLogHolder.w("IntentUtils activity is null or is finishing")
                    }
                }
            }
        }

        // qq登录被点击
        getViewModel().onQqLogin = {
            if (getViewModel().bindMode) {
                // bindMode, read from the intent extras, chooses between the bind call and the
                // plain QQ call; the Huawei branch below follows the same rule.
                AhzyCommonManager.getQqBindLogin(this, QqBindCallback(this))
            } else {
                AhzyCommonManager.getQqLogin(this, QqLoginCallback(this))
            }
        }

        // 华为登录被点击
        getViewModel().onHuaweiLogin = {
            if (getViewModel().bindMode) {
                AhzyCommonManager.getHuaweiBindLogin(this, HuaweiBindCallback(this))
            } else {
                AhzyCommonManager.getHuaweiLogin(this, HuaweiLoginCallback(this))
            }
        }

        // 《用户协议》 和 《隐私政策》的点击
        getUserTextView().apply {
            // Needed so the clickable spans from PolicySpanBuilder respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Clearing first means a repeated initView does not append the agreement text twice.
            text = ""
            append("我已阅读并同意")
            append(
                PolicySpanBuilder.appendContent(
                    this@AhzyLoginActivity,
                    "《用户协议》",
                    AgreementUrlConfig.userUrl,
                )
            )
            append("和")
            append(
                PolicySpanBuilder.appendContent(
                    this@AhzyLoginActivity,
                    "《隐私政策》",
                    AgreementUrlConfig.privacyUrl,
                )
            )
        }
    }

    abstract fun getUserTextView(): TextView

    /**
     * Koin creates the view model lazily from the launching intent's extras, so enabledChannels
     * and bindMode reflect whatever the starter put there.
     */
    private val viewModelLazy = viewModel<WeChatLoginViewModel> { parametersOf(intent.extras) }

    final override fun getViewModel(): WeChatLoginViewModel {
        return viewModelLazy.value
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaching this activity is also passed to
        // AhzyCommonManager.onActivityResultData after the default handling.
        AhzyCommonManager.onActivityResultData(requestCode, resultCode, data)
    }
}
