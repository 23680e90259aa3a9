/*
 * Tells the SDK it may not read the installed package list, and overrides nothing else.
 */
package com.welsalia.common

import com.kwad.sdk.api.KsCustomController

class NoPackageQueryController : KsCustomController() {

    override fun canReadInstalledPackages(): Boolean {
        // 不允许读取已安装应用列表
        return false
    }
}
