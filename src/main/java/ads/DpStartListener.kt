/*
 * Logs the SDK start result and its message, then passes only the success flag on to the callback.
 */
package ads

import com.welsalia.djdd.util.LogUtil
import com.bytedance.sdk.dp.DPSdk

class DpStartListener(private val callback: (Boolean) -> Unit) : DPSdk.StartListener {
    override fun onStartComplete(success: Boolean, msg: String?) {
        LogUtil.log("穿山甲_小视频 start result=$success, msg=$msg")
        callback(success)
    }
}
