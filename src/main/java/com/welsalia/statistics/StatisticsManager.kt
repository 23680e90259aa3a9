package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * Keeps statistics records until they are uploaded: flush sends what it keeps through the app's
 * callback, and keeps them when the upload fails.
 */
object StatisticsManager {

    var callback: StatisticsCallback? = null

    private val pending = ArrayList<StatisticsEntity>()

    /** Keeps a record for the next flush. */
    @Synchronized
    fun record(entity: StatisticsEntity) {
        pending += prepare(entity)
    }

    /** Stamps a record with the device and the app's version. */
    fun prepare(entity: StatisticsEntity): StatisticsEntity = entity.apply {
        // With no callback set, the record keeps the device and version it already had, which are
        // null by default.
        callback?.let {
            deviceId = it.getDeviceId()
            versionCode = it.getVersionCode()
        }
    }

    suspend fun flush() {
        val callback = callback ?: return
        // Taken and cleared under the lock, so records added during the upload wait for the next
        // flush.
        val batch = synchronized(this) { ArrayList(pending).also { pending.clear() } }
        if (batch.isEmpty()) return
        // A failed batch goes back in front of any records added meanwhile, which keeps the
        // original order.
        if (!callback.upload(batch)) synchronized(this) { pending.addAll(0, batch) }
    }

    @Synchronized
    fun pending(): List<StatisticsEntity> = ArrayList(pending)
}
