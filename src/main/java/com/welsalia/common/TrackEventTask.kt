/*
 * Sends one tracking event of the given type through the Koin-provided API. runCatching discards
 * any failure, including the lookup, so callers never see an error.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent.get

class TrackEventTask(private val type: String, private val trackEventReq: TrackEventReq) {
    suspend operator fun invoke() {

        runCatching {
           val api = get<AhzyApi>(AhzyApi::class.java)
            api.trackEvent(
                type,
                trackEventReq
            )
        }
    }
}
