package modal

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.menu.MenuBuilder

/** AppCompat's action mode callback: each of its calls is handed on to the matching `...2` method. */
interface ActionModeCallback : ActionMode.Callback {
    fun onActionItemClicked2(mode: SupportActionMode, item: MenuItem): Boolean
    fun onCreateActionMode2(mode: SupportActionMode, menu: MenuBuilder): Boolean
    fun onDestroyActionMode2(mode: SupportActionMode)
    fun onPrepareActionMode2(mode: SupportActionMode, menu: MenuBuilder): Boolean

    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem) = onActionItemClicked2(mode, item)
    override fun onCreateActionMode(mode: SupportActionMode, menu: Menu) = onCreateActionMode2(mode, menu as MenuBuilder)
    override fun onDestroyActionMode(mode: SupportActionMode) = onDestroyActionMode2(mode)
    override fun onPrepareActionMode(mode: SupportActionMode, menu: Menu) = onPrepareActionMode2(mode, menu as MenuBuilder)
}
