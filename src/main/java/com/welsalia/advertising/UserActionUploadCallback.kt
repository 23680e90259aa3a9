/*
 * Receives the device-identifier lookup result and chooses how to upload a user-action event.
 * Without an OAID, the upload is handed to the plugin's launchUploadAction. With one,
 * uploadBehavior is called on a GlobalScope coroutine, using "OAID" as the user id type. In that
 * path the callback gets the upload result's two elements, or false and null if an exception is
 * thrown.
 */
package com.welsalia.advertising

import logging.AppLogHolder
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.common.util.DeviceIdUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oaid.OaidCallback

class UserActionUploadCallback(val plugin: StoreAdvertisingPlugin,
                               val advertisingType:IStoreAdvertisingPlugin.AdvertisingType,
                               val channel: String,
                               val eventOp:StoreAdvertisingEventOp,
                               val extra:Map<String,Any?>?,
                               val callback:(Boolean, Long?)->Unit):OaidCallback {

    override fun onImeiAndOaidNull() {
        DeviceIdUtil.log(AppLogHolder.tag,"storeAdvertisingUserActionUpload imei and oaid are null")
        plugin.launchUploadAction(advertisingType,channel,eventOp.eventType,extra,callback)
    }

    override fun onOAIDGetComplete(oaid: String?) {
        // An empty string counts as a missing OAID, so "" also falls back to launchUploadAction.
        if (oaid == null || oaid.isEmpty()) {
            plugin.launchUploadAction(advertisingType,channel,eventOp.eventType,extra,callback)
        } else {
            GlobalScope.launch {
                try {
                    val result = plugin.uploadBehavior(advertisingType,channel,"OAID",oaid,eventOp.eventType,extra)
                    callback(result.first,result.second)
                } catch (e:Exception){
                    DeviceIdUtil.log(AppLogHolder.tag,"onOAIDGetComplete storeAdvertisingUserActionUpload error: " + e.message)
                    callback(false,null)
                }
            }
        }
    }

}
