package util

import androidx.fragment.app.Fragment
import toast.ToastUtils

/** A failure message for the user. */
fun Fragment.error(message: String) = ToastUtils.showFailure(this, message)

/** A success message for the user. */
fun Fragment.ok(message: String) = ToastUtils.showSuccess(this, message)
