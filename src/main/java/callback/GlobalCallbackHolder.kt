package callback

import com.welsalia.topon.TopOnGlobalCallBack

/** Holds the app's global ad callback. */
object GlobalCallbackHolder {
    /**
     * Null until set; readers must allow for no callback.
     */
    var callBack: TopOnGlobalCallBack? = null
}
