/*
 * Ties the native ads in a NativeAdHolder to a lifecycle owner. On resume, each ad and its video
 * are resumed and its media view is shown. On pause, each is paused and its media view is hidden.
 * On destroy, each ad is destroyed and the holder's list is emptied.
 */
package com.welsalia.topon.module.nativee

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import nativead.NativeAdHolder

class NativeAdLifecycleObserver(private val adHolder: NativeAdHolder) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                for (nativeAd in adHolder.nativeAds) {
                    nativeAd.onResume()
                    nativeAd.resumeVideo()
                    nativeAd.adMaterial?.adMediaView?.visibility = View.VISIBLE
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                for (nativeAd in adHolder.nativeAds) {
                    nativeAd.onPause()
                    nativeAd.pauseVideo()
                    nativeAd.adMaterial?.adMediaView?.visibility = View.GONE
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // apply returns the same list, so every ad is destroyed before clear() runs;
                // clearing first would leave nothing to destroy.
                adHolder.nativeAds.apply {
                    for (nativeAd in this) {
                        nativeAd.destory()
                    }
                }.clear()
            }
            else -> {
                // no-ops
            }
        }
    }
}
