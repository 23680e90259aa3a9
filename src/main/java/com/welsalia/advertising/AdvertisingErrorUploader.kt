/*
 * Rebuilds a failed advertising-event upload from its stored JSON record and sends it again
 * through the plugin as a retry. The four error_* fields are removed from the object, so only the
 * remaining keys become extra parameters. The channel is read fresh from the application, and the
 * retry succeeds when the upload result's first element is true.
 */
package com.welsalia.advertising

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.retry.RetryManager
import org.json.JSONObject

class AdvertisingErrorUploader(val plugin: StoreAdvertisingPlugin) : RetryManager.RetryListener {

    override suspend fun retry(data: String?): Boolean {
        val jsonObject = JSONObject(data)

        // valueOf throws if the stored name matches no AdvertisingType, and a missing key throws
        // through !!.
        val type =
            IStoreAdvertisingPlugin.AdvertisingType.valueOf(jsonObject.remove("error_advertising_type")!!.toString())
        val channel = AhzyCommonManager.getChannelName(plugin.mApplication)
        val userIdType =
            jsonObject.remove("error_userid_type")!!.toString()
        val userId = jsonObject.remove("error_userid")!!.toString()
        val eventType = jsonObject.remove("error_type")!!.toString()

        // Whatever is left in the stored record is passed on as extra parameters
        val map = mutableMapOf<String, Any>()
        for (key in jsonObject.keys()) {
            map[key] = jsonObject.get(key)
        }
        val result =
            plugin.uploadAction(
                type,
                channel,
                userIdType,
                userId,
                eventType,
                map,
                fromRetry = true
            )
        return result.first
    }
}
