package dimension

import android.content.Context

object DimensionUtils {
    /** dp to pixels on this screen, rounded. */
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
