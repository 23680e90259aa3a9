/*
 * Wraps another drama ad listener so that each ad event is logged before it is passed on. Every
 * override first runs the base class handler, then logs the event name with its map, and then
 * calls the delegate with the same arguments if one was given. A null delegate leaves a listener
 * that only logs. The request-failure event differs from the rest: it goes through LogUtil as one
 * formatted string rather than through Logger, since it carries a code and a message besides the
 * map.
 */
package ads

import logging.Logger
import com.welsalia.djdd.util.LogUtil
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

class DjxAdLogListener(private val delegate: IDJXAdListener?) : IDJXAdListener() {
    override fun onDJXAdClicked(map: MutableMap<String?, Any?>?) {
        // The base handler runs before logging and forwarding, so any default behaviour of the
        // parent class still happens when there is no delegate.
        super.onDJXAdClicked(map)
        Logger.i("穿山甲监听 onDJXAdClicked: ", map)
        delegate?.onDJXAdClicked(map)
    }

    override fun onDJXAdFillFail(map: MutableMap<String?, Any?>?) {
        super.onDJXAdFillFail(map)
        Logger.i("穿山甲监听 onDJXAdFillFail: ", map)
        delegate?.onDJXAdFillFail(map)
    }

    override fun onDJXAdPlayComplete(map: MutableMap<String?, Any?>?) {
        super.onDJXAdPlayComplete(map)
        Logger.i("穿山甲监听 onDJXAdPlayComplete: ", map)
        delegate?.onDJXAdPlayComplete(map)
    }

    override fun onDJXAdPlayContinue(map: MutableMap<String?, Any?>?) {
        super.onDJXAdPlayContinue(map)
        Logger.i("穿山甲监听 onDJXAdPlayContinue: ", map)
        delegate?.onDJXAdPlayContinue(map)
    }

    override fun onDJXAdPlayPause(map: MutableMap<String?, Any?>?) {
        super.onDJXAdPlayPause(map)
        Logger.i("穿山甲监听 onDJXAdPlayPause: ", map)
        delegate?.onDJXAdPlayPause(map)
    }

    override fun onDJXAdPlayStart(map: MutableMap<String?, Any?>?) {
        super.onDJXAdPlayStart(map)
        Logger.i("穿山甲监听 onDJXAdPlayStart: ", map)
        delegate?.onDJXAdPlayStart(map)
    }

    override fun onDJXAdRequest(map: MutableMap<String?, Any?>?) {
        super.onDJXAdRequest(map)
        Logger.i("穿山甲监听 onDJXAdRequest: ", map)
        delegate?.onDJXAdRequest(map)
    }

    override fun onDJXAdRequestFail(code: Int, message: String?, map: MutableMap<String?, Any?>?) {
        super.onDJXAdRequestFail(code, message, map)
        // Code, message and map are joined into a single string here; a null message or map
        // appears as the text null.
        LogUtil.log("穿山甲监听 onDJXAdRequestFail: $code, $message, $map")
        delegate?.onDJXAdRequestFail(code, message, map)
    }

    override fun onDJXAdRequestSuccess(map: MutableMap<String?, Any?>?) {
        super.onDJXAdRequestSuccess(map)
        Logger.i("穿山甲监听 onDJXAdRequestSuccess: ", map)
        delegate?.onDJXAdRequestSuccess(map)
    }

    override fun onDJXAdShow(map: MutableMap<String?, Any?>?) {
        super.onDJXAdShow(map)
        Logger.i("穿山甲监听 onDJXAdShow: ", map)
        delegate?.onDJXAdShow(map)
    }

    /**
     * Reward verification is only logged and forwarded, and no check is made here, so what a
     * verified reward means is left to the delegate.
     */
    override fun onRewardVerify(map: MutableMap<String?, Any?>?) {
        super.onRewardVerify(map)
        Logger.i("穿山甲监听 onRewardVerify: ", map)
        delegate?.onRewardVerify(map)
    }

    override fun onSkippedVideo(map: MutableMap<String?, Any?>?) {
        super.onSkippedVideo(map)
        Logger.i("穿山甲监听 onSkippedVideo: ", map)
        delegate?.onSkippedVideo(map)
    }
}
