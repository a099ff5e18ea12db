/*
 * Holds the layout that modals are placed in; it stays null until it is assigned.
 */
package modalhost

import android.content.Context
import android.view.ViewGroup

class ModalHost(context: Context) {
    @JvmField var modalsLayout: ViewGroup? = null
}
