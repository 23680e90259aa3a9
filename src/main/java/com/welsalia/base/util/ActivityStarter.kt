package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Builds the intent for an activity of the app and starts it; with a request code, from an
 * activity, it starts it for a result.
 */
class ActivityStarter(private val context: Context) {

    var flags: Int = 0
    /**
     * -1 means no result is wanted. Any code of 0 or more, from an activity, starts it for a
     * result.
     */
    var requestCode: Int = -1
    private val extras = Bundle()

    fun putExtra(key: String, value: String) = apply { extras.putString(key, value) }

    /**
     * The list is copied, so later changes to values don't reach the intent.
     */
    fun params(key: String, values: List<String>) = apply { extras.putStringArrayList(key, ArrayList(values)) }

    fun startActivity(activityClass: Class<*>, options: Bundle?) {
        val intent = Intent(context, activityClass).putExtras(extras).addFlags(flags)
        if (context is Activity && requestCode >= 0) {
            context.startActivityForResult(intent, requestCode, options)
        } else {
            // Outside an activity the request code is not used, and Android needs
            // FLAG_ACTIVITY_NEW_TASK in flags.
            context.startActivity(intent, options)
        }
    }
}
