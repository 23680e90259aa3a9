package listener

import android.app.Dialog
import android.view.View

/** A dialog button that closes the dialog, then runs its action. */
class DialogRetryClickListener(
    private val type: Int,
    private val dialog: Dialog?,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        action()
    }
}
