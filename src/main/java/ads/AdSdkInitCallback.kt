/*
 * Forwards the SDK's init success or failure, code and message included, to the wrapped callback;
 * a null callback drops both.
 */
package ads

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲 SDK 初始化回调
 */
class AdSdkInitCallback(
    private val initCallback: TTAdSdk.Callback?
) : TTAdSdk.Callback {
    override fun success() {
        initCallback?.success()
    }

    override fun fail(code: Int, msg: String?) {
        initCallback?.fail(code, msg)
    }
}
