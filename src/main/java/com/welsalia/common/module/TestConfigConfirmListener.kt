/*
 * Confirms the test-config dialog: it logs the chosen channel and app state, saves them as a
 * TestConfig when either was picked, then dismisses the dialog and opens the main screen.
 */
package com.welsalia.common.module

import android.app.Dialog
import android.view.View
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.TestConfig
import logging.AppLogHolder
import kotlin.jvm.internal.Ref

class TestConfigConfirmListener(
    private val channelRef: Ref.ObjectRef<String>,
    private val appStateRef: Ref.ObjectRef<String>,
    private val dialog: Dialog?,
    private val activity: AhzySplashActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppLogHolder.log("test config, channel: ${channelRef.element}, appState: ${appStateRef.element}")
        // One value is enough to save, so the stored TestConfig may hold null in its other field.
        if (channelRef.element.isNullOrEmpty().not() || appStateRef.element.isNullOrEmpty().not()) {
            AhzyCommonManager.config.saveTestConfig(TestConfig(channelRef.element, appStateRef.element))
        }
        dialog?.dismiss()
        AhzySplashActivity.navigateToMain(activity)
    }
}
