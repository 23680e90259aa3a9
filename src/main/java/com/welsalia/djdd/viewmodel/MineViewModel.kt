package com.welsalia.djdd.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * Holds no data of its own: userVipData is the shared manager's LiveData itself.
 */
class MineViewModel(app: Application) : AhzyViewModel(app) {
    /** The signed-in user, whose isVip tells the VIP state. */
    val userVipData: LiveData<User?> = AhzyCommonManager.userLiveData
}
