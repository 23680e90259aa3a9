/*
 * Concrete login screen that binds ActivityWechatLoginBinding, exposing itself as page and the
 * shared view model to the layout. It also offers a starter for callers that hold only an
 * Application.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.util.ActivityStarter
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.databinding.ActivityWechatLoginBinding

class WeChatLoginActivity : AhzyLoginActivity<ActivityWechatLoginBinding>() {

    /**
     * 以新任务方式从应用上下文打开登录界面
     */
    companion object WeChatLoginStarter {
        fun start(application: Application) {
            val loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI)
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }

            ActivityStarter(application).apply {
                requestCode = 1102
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context such as the Application.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                params("login_channel_list", loginTypeList.map { it.name })
            }.startActivity(WeChatLoginActivity::class.java, null)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // super runs first so the view model's callbacks are wired before the layout binds to it.
        super.initView(savedInstanceState)
        mViewBinding.apply {
            page = this@WeChatLoginActivity
            viewModel = this@WeChatLoginActivity.getViewModel()
        }
    }

    override fun getUserTextView(): TextView = mViewBinding.tvUser
}
