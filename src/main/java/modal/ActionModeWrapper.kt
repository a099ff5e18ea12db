/*
 * Adapts an AppCompat action mode to the framework ActionMode type and keeps the wrapped mode
 * reachable.
 */
package modal

import android.content.Context
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.SupportActionModeWrapper

class ActionModeWrapper(context: Context, @JvmField val wrappedMode: SupportActionMode) :
    SupportActionModeWrapper(context, wrappedMode)
