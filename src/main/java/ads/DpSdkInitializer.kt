/*
 * Sets up and starts the short-video SDK in one call. It reads a stored font choice, builds the
 * SDK config and attaches the privacy controller. It then initialises the SDK with a bundled
 * settings file and starts it, and the success flag comes back through the callback.
 */
package ads

import android.content.Context
import com.welsalia.djdd.app.MyApplication
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig

object DpSdkInitializer {
    @JvmStatic
    fun initDpSdk(application: MyApplication, callback: (Boolean) -> Unit) {
        val sp = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
        // A missing preference or a null preferences object both fall back to the normal font
        // size.
        val bXlFont = sp?.getBoolean("sp_key_xl_font", false) ?: false
        val config = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(false)
            .newUser(false)
            .aliveSeconds(0)
            .fontStyle(
                if (bXlFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
                else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
            )
            .luckConfig(
                DPSdkConfig.LuckConfig()
                    .application(application)
                    .enableLuck(false)
            )
            .build()
        config.privacyController = DpPrivacyController()
        DPSdk.init(application, "SDK_Setting_Csj.json", config)
        DPSdk.start(DpStartListener(callback))
    }
}
