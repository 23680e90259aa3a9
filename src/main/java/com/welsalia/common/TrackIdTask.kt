/*
 * Suspending task that reports ad time for a possibly null track id.
 */
package com.welsalia.common

class TrackIdTask(private val trackId: Long?) {
    suspend operator fun invoke(){
        AhzyCommonManager.reportAdTime(trackId)
    }

}
