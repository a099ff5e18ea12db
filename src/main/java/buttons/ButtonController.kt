/*
 * A button with an id and a label that adds itself as a menu item, in no group, at a given order.
 */
package buttons

import android.view.Menu
import buttonbar.ButtonBar

class ButtonController(@JvmField val id: Int, @JvmField val text: String) {
    fun addToMenu(buttonBar: ButtonBar, order: Int) {
        buttonBar.menu.add(Menu.NONE, id, order, text)
    }
}
