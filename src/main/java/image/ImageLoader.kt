package image

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows an image of the app's resources. */
fun ImageView.loadImage(@DrawableRes resource: Int) {
    setImageResource(resource)
}
