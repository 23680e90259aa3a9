package com.welsalia.common.module.mine.vip

import com.welsalia.common.AhzyCommonManager

/**
 * After a login from the pay hint: the user is loaded again, and a member whose membership has
 * arrived leaves the screen with OK.
 */
class VipLoginResultCallback(private val fragment: AhzyVipFragment<*, *>) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            // A failed status check is swallowed, so the membership test below still runs on
            // whatever user is loaded.
            runCatching { CheckPayStatusCoroutine(fragment)() }
            if (AhzyCommonManager.isUserActive(fragment.requireContext())) fragment.finishWithResultOk()
        }
    }
}
