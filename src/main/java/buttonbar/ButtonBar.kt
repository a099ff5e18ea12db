/*
 * A toolbar whose buttons are its menu items, removed together by clearButtons.
 */
package buttonbar

import android.content.Context
import android.widget.Toolbar

class ButtonBar(context: Context) : Toolbar(context) {
    fun clearButtons() = menu.clear()
}
