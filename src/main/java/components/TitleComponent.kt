/*
 * Pairs a title view with optional options, which may carry an alignment.
 */
package components

import android.view.View
import options.Alignment

class TitleComponent(private val componentView: View, @JvmField val componentOptions: ComponentOptions?) {
    fun getComponentView() = componentView
}

class ComponentOptions(@JvmField val alignment: Alignment?)
