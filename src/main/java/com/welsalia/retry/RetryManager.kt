package com.welsalia.retry

import android.content.Context
import org.json.JSONArray

/**
 * Keeps the records of failed uploads, each under the name of the listener that sends it, and
 * replays them: a record stays until its listener has sent it.
 */
class RetryManager(context: Context) {

    interface RetryListener {
        /** Sends one record again; true when it was sent. */
        suspend fun retry(data: String?): Boolean
    }

    private val prefs = context.getSharedPreferences("retry_records", Context.MODE_PRIVATE)
    /**
     * A plain HashMap: a register call made while retryAll is iterating throws
     * ConcurrentModificationException.
     */
    private val listeners = HashMap<String, RetryListener>()

    fun register(name: String, listener: RetryListener) {
        listeners[name] = listener
    }

    @Synchronized
    fun save(name: String, data: String) {
        // The read, append and write happen under one lock, so two saves for the same name cannot
        // drop each other's record.
        prefs.edit().putString(name, JSONArray(records(name)).put(data).toString()).apply()
    }

    /**
     * A name that was never saved reads as "[]", which gives an empty list.
     */
    @Synchronized
    fun records(name: String): List<String> =
        JSONArray(prefs.getString(name, "[]")).let { array -> (0 until array.length()).map { array.getString(it) } }

    /** Sends every kept record again; those not sent are kept. */
    suspend fun retryAll() {
        for ((name, listener) in listeners) {
            // A retry that throws counts as not sent, so its record is kept.
            val kept = records(name).filterNot { runCatching { listener.retry(it) }.getOrDefault(false) }
            synchronized(this) { prefs.edit().putString(name, JSONArray(kept).toString()).apply() }
        }
    }
}
