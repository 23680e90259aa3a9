/*
 * Static adapters that layout binding expressions call. They show or hide a view, set a view's
 * click listener, and set or clear an image.
 */
package adapter

import android.view.View
import android.widget.ImageView

/** Binding adapters of the app's layouts. */
object ViewBindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun loadImage(view: ImageView, resource: Int?) {
        // A null or 0 resource clears the image.
        if (resource != null && resource != 0) view.setImageResource(resource) else view.setImageDrawable(null)
    }
}
