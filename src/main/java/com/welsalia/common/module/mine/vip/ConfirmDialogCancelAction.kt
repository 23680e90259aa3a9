/*
 * Dismiss action that lets the fragment's next onResume poll the pay result again.
 */
package com.welsalia.common.module.mine.vip

class ConfirmDialogCancelAction(private val fragment: AhzyVipFragment<*, *>): Function0<Unit> by {
    fragment.querying = false
}
