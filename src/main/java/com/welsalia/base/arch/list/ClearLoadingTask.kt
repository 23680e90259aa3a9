/*
 * Clears the list view model's loading flag while holding the passed scope's monitor.
 */
package com.welsalia.base.arch.list

import kotlinx.coroutines.CoroutineScope

class ClearLoadingTask(private val model: BaseListViewModel<*>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        synchronized(scope) {
            model.isLoading = false
        }
    }
}
