package com.welsalia.base.util

import android.os.Bundle

/** Data handed to a page that is already open, as the extras of the intent that brings it back. */
object PageDataBus {
    interface Receiver {
        /**
         * Gets the extras of the intent that brought the open page back.
         */
        fun onIntentData(intentData: Bundle)
    }
}
