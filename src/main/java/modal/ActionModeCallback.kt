package modal

import android.view.Menu
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder

/** AppCompat's action mode callback, whose menu calls are handed on with the menu as a MenuBuilder. */
interface ActionModeCallback : ActionMode.Callback {
    fun onCreateActionMode(mode: ActionMode, menu: MenuBuilder): Boolean
    fun onPrepareActionMode(mode: ActionMode, menu: MenuBuilder): Boolean

    /**
     * The cast needs the menu to be a MenuBuilder; any other Menu throws ClassCastException here.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = onCreateActionMode(mode, menu as MenuBuilder)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = onPrepareActionMode(mode, menu as MenuBuilder)
}
