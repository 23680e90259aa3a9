package nativead

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import callback.GlobalCallbackHolder
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.nativee.NativeAdLifecycleObserver

/**
 * Loads native ads for a screen and shows them in the given views; they pause, resume and are
 * destroyed with the screen.
 */
class NativeAdHolder(private val activity: Activity) {

    val nativeAds: MutableList<NativeAd> = ArrayList()

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(NativeAdLifecycleObserver(this))
    }

    fun load(placementId: String, adView: ATNativeAdView) {
        lateinit var request: ATNative
        request = ATNative(activity, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                val ad = request.nativeAd ?: return
                ad.renderAdContainer(adView)
                nativeAds += ad
                GlobalCallbackHolder.callBack?.onAdLoaded(TopOnGlobalCallBack.AdType.NATIVE, ad.adInfo)
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                GlobalCallbackHolder.callBack?.onAdLoadFail(TopOnGlobalCallBack.AdType.NATIVE, adError)
            }
        })
        request.makeAdRequest()
    }
}
