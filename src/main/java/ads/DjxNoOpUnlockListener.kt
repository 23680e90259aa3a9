/*
 * Implements the drama unlock listener with empty start and end handlers, so unlock flow events
 * are accepted and ignored.
 */
package ads

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama

/**
 * 不做任何处理的短剧解锁监听
 */
class DjxNoOpUnlockListener : IDJXDramaUnlockListener {
    /**
     * The unlock callback is never called here, so no unlock result is reported back to the SDK.
     */
    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        extra: Map<String, Any>?
    ) {
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        status: IDJXDramaUnlockListener.UnlockErrorStatus?,
        extra: Map<String, Any>?
    ) {
    }

    override fun showCustomAd(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.CustomAdCallback
    ) {
        super.showCustomAd(drama, callback)
    }
}
