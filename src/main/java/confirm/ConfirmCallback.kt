package confirm

/** What a confirm dialog shows, and what its two buttons do. */
abstract class ConfirmCallback(
    val title: String,
    val text: String,
    val confirmText: String,
    val cancelText: String,
    val maxLines: Int,
) {
    abstract fun onConfirm()

    abstract fun onCancel()
}
