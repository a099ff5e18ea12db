package components

import android.view.View
import options.Alignment

class TitleComponent(private val componentView: View, @JvmField val componentOptions: ComponentOptions?) {
    fun getComponentView() = componentView
}

/** A title component's options: [c] is its alignment. */
class ComponentOptions(@JvmField val c: Alignment?)
