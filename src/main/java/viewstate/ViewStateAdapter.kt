/*
 * Sets a view's selected state from a static helper.
 */
package viewstate

import android.view.View

object ViewStateAdapter {
    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
