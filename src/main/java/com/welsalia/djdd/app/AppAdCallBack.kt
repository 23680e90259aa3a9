package com.welsalia.djdd.app

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.welsalia.djdd.util.LogUtil
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnGlobalCallBack.AdType

/** The app's global ad callback: every ad event, whatever screen shows the ad. */
class AppAdCallBack : TopOnGlobalCallBack {
    override fun onAdLoaded(type: AdType, adInfo: ATAdInfo?) = LogUtil.log("ad loaded: $type $adInfo")

    override fun onAdLoadFail(type: AdType, error: AdError?) = LogUtil.log("ad load failed: $type ${error?.fullErrorInfo}")

    override fun onAdPlayStart(type: AdType, adInfo: ATAdInfo?) = LogUtil.log("ad shown: $type $adInfo")

    override fun onAdPlayEnd(type: AdType, adInfo: ATAdInfo?, complete: Boolean) = LogUtil.log("ad ended: $type $adInfo $complete")

    override fun onAdClick(type: AdType, adInfo: ATAdInfo?) = LogUtil.log("ad clicked: $type $adInfo")

    override fun onAdClose(type: AdType, adInfo: ATAdInfo?) = LogUtil.log("ad closed: $type $adInfo")

    override fun onReward(adInfo: ATAdInfo?) = LogUtil.log("ad reward: $adInfo")
}
