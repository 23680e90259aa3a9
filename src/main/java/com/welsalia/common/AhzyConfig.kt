/*
 * load must run first, because it keeps the context that saveTestConfig writes through. Test
 * values live in the ahzy_test_config preferences.
 */
package com.welsalia.common

import android.content.Context

/** Settings the app gives the common module, and the saved test configuration. */
class AhzyConfig {
    var statusBarColor: Int? = null
    var statusBarDarkMode: Boolean = false
    var deviceLoginEnabled: Boolean = true

    var testConfig: TestConfig? = null
        private set

    private var context: Context? = null

    fun load(context: Context) {
        this.context = context
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val channel = prefs.getString("test_channel", null)
        val appState = prefs.getString("test_app_state", null)
        // Null when neither key is stored, so a saved config whose two values are both null reads
        // back as no config.
        testConfig = if (channel != null || appState != null) TestConfig(channel, appState) else null
    }

    fun saveTestConfig(config: TestConfig) {
        testConfig = config
        // Before load, the context is null, so the config changes only in memory and is lost on
        // the next launch.
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()
            ?.putString("test_channel", config.channel)
            ?.putString("test_app_state", config.appState)
            ?.apply()
    }

    private companion object {
        const val PREFS = "ahzy_test_config"
    }
}
