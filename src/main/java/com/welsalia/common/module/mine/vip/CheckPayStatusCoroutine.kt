/*
 * Suspending call that reloads the current user through AhzyCommonManager and returns its result;
 * the fragment must be attached.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.common.AhzyCommonManager

class CheckPayStatusCoroutine(private val fragment: AhzyVipFragment<*, *>) {
    
    suspend operator fun invoke() = AhzyCommonManager.loadCurrentUser(fragment.requireContext())
    
}
