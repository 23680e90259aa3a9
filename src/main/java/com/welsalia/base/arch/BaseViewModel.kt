package com.welsalia.base.arch

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /** True while a loading dialog should show. */
    val loading = MutableLiveData(false)

    fun showLoading() = setLoading(true)

    fun hideLoading() = setLoading(false)

    private fun setLoading(value: Boolean) {
        // setValue works only on the main thread; other threads post, and the value lands later.
        if (Looper.myLooper() == Looper.getMainLooper()) loading.value = value else loading.postValue(value)
    }

    /** Runs a request on the main thread; its result goes to the task's onSuccess or onError. */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)

    fun <T> launch(block: suspend CoroutineScope.() -> T): Coroutine<T> = execute(block)

    /** Starts the page's data: when its screen is first set up, and on retry. */
    open fun onPageStart() {}

    companion object {
        /** A new request supersedes the view model's requests still running. */
        fun beforeRequest(vm: BaseViewModel) {
            // Cancels every coroutine the view model launched that is still running, not only
            // those from execute.
            vm.viewModelScope.coroutineContext[Job]?.children?.forEach { it.cancel() }
        }
    }
}
