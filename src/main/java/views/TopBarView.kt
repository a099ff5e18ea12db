/*
 * Builds a top bar whose one child is a container holding two button bars: the left one at the
 * start edge and the right one at the end edge, each as wide as its content and full height. A
 * title component can be added to the container, and setting a new one removes the old view first.
 * Its alignment then sets the gravity: Center centres it, and anything else puts it at the start,
 * vertically centred.
 */
package views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import buttonbar.ButtonBar
import options.Alignment

class TopBarView(context: Context) : FrameLayout(context) {
    @JvmField val titleAndButtonsContainer = TitleAndButtonsContainer(context)

    init {
        addView(titleAndButtonsContainer)
    }
}

class TitleAndButtonsContainer(context: Context) : FrameLayout(context) {
    private val leftButtonBar = ButtonBar(context)
    private val rightButtonBar = ButtonBar(context)
    private var component: View? = null

    init {
        addView(leftButtonBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightButtonBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun getLeftButtonBar() = leftButtonBar

    fun getRightButtonBar() = rightButtonBar

    fun setComponent(view: View, alignment: Alignment) {
        component?.let { removeView(it) }
        component = view
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setTitleBarAlignment(alignment)
    }

    fun setTitleBarAlignment(alignment: Alignment) {
        // Without a component there is nothing to align, so the call does nothing.
        val view = component ?: return
        view.layoutParams = (view.layoutParams as LayoutParams).apply {
            gravity = if (alignment == Alignment.Center) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}
