package com.welsalia.common.util

import com.welsalia.common.AhzyCommonManager

/**
 * The backend's configuration for this channel, as last fetched; a saved test configuration
 * overrides the app state. App states: AUDITING (the store is reviewing the app), ONLINE and
 * ADVERTISING.
 */
object RemoteConfig {

    /**
     * Volatile, so a map set on one thread is seen by readers on the others.
     */
    @Volatile
    var values: Map<String, Any?> = emptyMap()

    /**
     * A missing or non-string appState counts as ONLINE.
     */
    fun appState(): String = AhzyCommonManager.config.testConfig?.appState
        ?: values["appState"] as? String ?: "ONLINE"

    fun isAuditMode() = appState() == "AUDITING"

    fun isAuditing() = isAuditMode()

    fun isNormalMode() = !isAuditMode()

    /**
     * For example, 2.7 gives 2, true gives 1, "3" gives 3, and "x" or a missing key gives null.
     */
    fun getInt(key: String): Int? = when (val value = values[key]) {
        is Number -> value.toInt()
        is Boolean -> if (value) 1 else 0
        is String -> value.toIntOrNull()
        else -> null
    }

    /**
     * Keys that are missing or unparsable count as off.
     */
    fun isEnabled(key: String) = (getInt(key) ?: 0) > 0
}
