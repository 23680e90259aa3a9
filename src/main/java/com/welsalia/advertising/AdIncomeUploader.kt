/*
 * Replays a stored ad-income upload: the retry payload is parsed as JSON and passed back to the
 * plugin flagged as a retry.
 */
package com.welsalia.advertising

import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.retry.RetryManager
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

class AdIncomeUploader(val plugin: StoreAdvertisingPlugin) : RetryManager.RetryListener {
    override suspend fun retry(data: String?): Boolean {
        // The !! makes a JSON null payload throw instead of continuing.
        val adIncome = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter(StoreAdvertisingAdIncome::class.java)
            .fromJson(data)!!
        return plugin.collectAdIncome(adIncome, true)
    }
}
