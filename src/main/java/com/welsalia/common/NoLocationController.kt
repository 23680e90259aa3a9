/*
 * Ad SDK custom controller whose location check always answers false.
 */
package com.welsalia.common

import com.bytedance.sdk.openadsdk.TTCustomController

class NoLocationController : TTCustomController() {
    //禁止sdk获取地理位置信息
    override fun isCanUseLocation(): Boolean {
        return false
    }
}
