package com.welsalia.djdd.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.BaseListViewModel
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The dramas the user follows: the watch history of the short-drama SDK, a page at a time. */
class MyFollowViewModel(app: Application) : BaseListViewModel<DJXDrama>(app) {

    /** The newest dramas watched. */
    val recent = MutableLiveData<List<DJXDrama>>()

    /**
     * Asks the SDK for PAGE_SIZE dramas of the given page. A null result becomes an empty page,
     * and an error fails the load with an IOException carrying msg. The SDK must call back only
     * once, because a second resume throws IllegalStateException.
     */
    override suspend fun loadPage(page: Int): List<DJXDrama> = suspendCoroutine { continuation ->
        DJXSdk.service().getDramaHistory(page, PAGE_SIZE, object : DJXSdk.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>?) = continuation.resume(data.orEmpty())
            override fun onError(code: Int, msg: String?) = continuation.resumeWithException(IOException(msg))
        })
    }

    fun reload() = load(LoadType.REFRESH)

    private companion object {
        const val PAGE_SIZE = 10
    }
}
