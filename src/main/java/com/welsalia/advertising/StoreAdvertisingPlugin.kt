/*
 * Uploads the store channel's user actions and its ad income to the backend on the main coroutine
 * scope. userActionUpload matches the channel to an AdvertisingType and the event to the
 * configured ops, then reads the OAID and leaves the upload to UserActionUploadCallback.
 * uploadAction and collectAdIncome catch any failure. Unless fromRetry is true, they save a JSON
 * record to retryManager under ACTION or INCOME, so a failed resend is not saved a second time.
 */
package com.welsalia.advertising

import android.app.Application
import com.squareup.moshi.Moshi
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.common.plugin.IStoreAdvertisingPlugin.AdvertisingType
import com.welsalia.common.util.RemoteConfig
import com.welsalia.retry.RetryManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import oaid.OaidHelper
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Tells the ad platform of the app's store (its channel) of the user actions it asks for
 * (store_event_ops in the backend's configuration) and of ad income, through the backend. A
 * failed upload is kept and sent again by retryAll, with the channel of that time.
 */
class StoreAdvertisingPlugin(val mApplication: Application) : IStoreAdvertisingPlugin {

    /**
     * Each key that save uses below is registered with an uploader, and that uploader is handed
     * this plugin.
     */
    val retryManager = RetryManager(mApplication).apply {
        register(ACTION, AdvertisingErrorUploader(this@StoreAdvertisingPlugin))
        register(INCOME, AdIncomeUploader(this@StoreAdvertisingPlugin))
    }

    /** The backend's record of the last ad income, for the ad's time. */
    var lastIncomeId: Long? = null
        /**
         * Only collectAdIncome sets this, on success; it is null when the response lacks a numeric
         * id.
         */
        private set

    private val scope = MainScope()
    private val api get() = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
    private val incomeAdapter get() = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(StoreAdvertisingAdIncome::class.java)

    /**
     * A missing key or a value that is not a list falls back to ACTIVATE, REGISTER and PAY; each
     * element becomes an op by its string form.
     */
    private fun eventOps() = (RemoteConfig.values["store_event_ops"] as? List<*> ?: listOf("ACTIVATE", "REGISTER", "PAY"))
        .map { StoreAdvertisingEventOp(it.toString()) }

    override fun userActionUpload(eventOp: StoreAdvertisingEventOp, extra: Map<String, Any?>?, callback: (Boolean, Long?) -> Unit) {
        val channel = AhzyCommonManager.getChannelName(mApplication)
        val type = AdvertisingType.values().firstOrNull { it.name.equals(channel, ignoreCase = true) }
        // The channel is matched to a type name ignoring case. If nothing matches, or
        // EventOpMatcher accepts none of the configured ops, the callback gets false with no id
        // and nothing is sent.
        if (type == null || eventOps().none(EventOpMatcher(eventOp))) return callback(false, null)
        OaidHelper.getOaid(mApplication, UserActionUploadCallback(this, type, channel, eventOp, extra, callback))
    }

    /** A user action without a device id. */
    fun launchUploadAction(type: AdvertisingType, channel: String, eventType: String, extra: Map<String, Any?>?, callback: (Boolean, Long?) -> Unit) {
        scope.launch {
            // NONE with an empty id means no device id.
            val result = uploadAction(type, channel, "NONE", "", eventType, extra)
            callback(result.first, result.second)
        }
    }

    suspend fun uploadAction(
        type: AdvertisingType, channel: String, userIdType: String, userId: String, eventType: String,
        extra: Map<String, Any?>?, fromRetry: Boolean = false,
    ): Pair<Boolean, Long?> = runCatching {
        api.uploadStoreAction(mapOf("type" to type.name, "channel" to channel, "userIdType" to userIdType, "userId" to userId, "eventType" to eventType, "extra" to extra))
    }.map { true to (it["id"] as? Number)?.toLong() }.getOrElse {
        if (!fromRetry) {
            // The record holds extra's entries plus the error_ keys, which overwrite any entry of
            // the same name; the channel is not stored.
            val record = JSONObject(extra.orEmpty()).put("error_advertising_type", type.name)
                .put("error_userid_type", userIdType).put("error_userid", userId).put("error_type", eventType)
            retryManager.save(ACTION, record.toString())
        }
        false to null
    }

    suspend fun uploadBehavior(type: AdvertisingType, channel: String, userIdType: String, userId: String, eventType: String, extra: Map<String, Any?>?) =
        uploadAction(type, channel, userIdType, userId, eventType, extra)

    override fun adIncomeUpload(adIncome: StoreAdvertisingAdIncome) {
        // The Boolean result is dropped here; a failure is only kept for retry.
        scope.launch { collectAdIncome(adIncome, false) }
    }

    suspend fun collectAdIncome(adIncome: StoreAdvertisingAdIncome, fromRetry: Boolean): Boolean = runCatching {
        api.uploadAdIncome(adIncome, AhzyCommonManager.getChannelName(mApplication))
    }.onSuccess { lastIncomeId = (it["id"] as? Number)?.toLong() }.onFailure {
        if (!fromRetry) retryManager.save(INCOME, incomeAdapter.toJson(adIncome))
    }.isSuccess

    /** Sends the kept uploads again. */
    fun retryAll() {
        scope.launch { retryManager.retryAll() }
    }

    private companion object {
        const val ACTION = "store_advertising_action"
        const val INCOME = "store_advertising_income"
    }
}
