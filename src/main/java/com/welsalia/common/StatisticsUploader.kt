/*
 * Gives the statistics library an encoded device id, the app version code and an upload routine.
 * The routine sends event batches with the channel name through the application's lazily built
 * API, and logs failures and returns false instead of throwing.
 */
package com.welsalia.common

import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.util.DeviceIdUtil
import com.welsalia.djdd.app.MyApplication
import com.welsalia.statistics.StatisticsCallback
import com.welsalia.statistics.db.entity.StatisticsEntity

class StatisticsUploader(val application: BaseApplication) :
    StatisticsCallback {

    override fun getDeviceId(): String {
        return DeviceIdUtil.encode(DeviceUtil.getDeviceId(application))
    }

    override suspend fun upload(list: MutableList<StatisticsEntity>): Boolean {
        try {
            application.lazyApi.value.uploadStatistics(
                list, AhzyCommonManager.getChannelName(application)
            )
            return true
        } catch (e: Exception) {
            AhzyLogger.log("upload statisticsEntity fail: ${e.message}")
            return false
        }
    }

    override fun getVersionCode(): Int {
        // This cast throws unless the application is actually a MyApplication.
        return (application as MyApplication).versionCode
    }
}
