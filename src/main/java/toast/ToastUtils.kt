/*
 * Toasts for a fragment: success, failure and plain messages all show the same short toast through
 * ToastHelper.
 */
package toast

import androidx.fragment.app.Fragment

object ToastUtils {
    /**
     * requireContext throws when the fragment is not attached to a context.
     */
    fun showSuccess(fragment: Fragment, message: String) = ToastHelper.show(fragment.requireContext(), message)

    fun showFailure(fragment: Fragment, message: String) = ToastHelper.show(fragment.requireContext(), message)

    fun showToast(fragment: Fragment, message: String) = ToastHelper.show(fragment.requireContext(), message)
}
