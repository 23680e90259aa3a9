package com.welsalia.common

import com.welsalia.common.util.RemoteConfig

/**
 * The app's own material shown in place of ads while the store reviews the app, as the backend's
 * configuration gives it under audit_ad: {"openScreen": {"material": "...", "link": "..."}}.
 */
class AuditAdHelper {

    class OpenScreen(val material: String, val link: String?)

    class AdContent(val openScreen: OpenScreen?)

    /**
     * Read again from RemoteConfig on each access, so it follows a later fetch.
     */
    val adContent: AdContent?
        get() {
            /**
             * Without an audit_ad map there is no content. A map with no usable openScreen gives
             * AdContent(null).
             */
            val audit = RemoteConfig.values["audit_ad"] as? Map<*, *> ?: return null
            val openScreen = (audit["openScreen"] as? Map<*, *>)?.let { screen ->
                (screen["material"] as? String)?.let { OpenScreen(it, screen["link"] as? String) }
            }
            return AdContent(openScreen)
        }
}
