package com.welsalia.djdd.app

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.welsalia.advertising.StoreAdvertisingPlugin
import com.welsalia.common.TrackIdTask
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.welsalia.djdd.util.LogUtil
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnGlobalCallBack.AdType

/**
 * The app's global ad callback: every ad event, whatever screen shows the ad. A shown ad's income
 * goes to the store's ad platform, and its time, when it closes, to the backend.
 */
class AppAdCallBack(private val storeAdvertising: StoreAdvertisingPlugin) : TopOnGlobalCallBack {
    override fun onAdLoaded(type: AdType, adInfo: ATAdInfo?) = LogUtil.log("ad loaded: $type $adInfo")

    override fun onAdLoadFail(type: AdType, error: AdError?) = LogUtil.log("ad load failed: $type ${error?.fullErrorInfo}")

    /**
     * Income is reported when an ad shows, not when it closes.
     */
    override fun onAdPlayStart(type: AdType, adInfo: ATAdInfo?) {
        LogUtil.log("ad shown: $type $adInfo")
        // A missing ecpm counts as 0.0, and the placement id may be null.
        storeAdvertising.adIncomeUpload(StoreAdvertisingAdIncome(adInfo?.topOnPlacementId, type.name, adInfo?.ecpm ?: 0.0))
    }

    override fun onAdPlayEnd(type: AdType, adInfo: ATAdInfo?, complete: Boolean) = LogUtil.log("ad ended: $type $adInfo $complete")

    override fun onAdClick(type: AdType, adInfo: ATAdInfo?) = LogUtil.log("ad clicked: $type $adInfo")

    override fun onAdClose(type: AdType, adInfo: ATAdInfo?) {
        LogUtil.log("ad closed: $type $adInfo")
        // Each close starts a new main-thread scope. The id sent is lastIncomeId as it stands when
        // the ad closes.
        MainScope().launch { TrackIdTask(storeAdvertising.lastIncomeId)() }
    }

    override fun onReward(adInfo: ATAdInfo?) = LogUtil.log("ad reward: $adInfo")
}
