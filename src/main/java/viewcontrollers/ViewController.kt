/*
 * A screen whose FrameLayout view is made on the first getView call and reused afterwards, so all
 * callers share one view. Options are merged with the caller's defaults on request. Appear
 * listeners wait for the view's first suitable layout. Navigation-button presses and configuration
 * changes are passed on. Subclasses may override the appear hooks, lookup by id (which by default
 * matches only this controller's id) and back handling (which by default declines).
 */
package viewcontrollers

import android.content.Context
import android.content.res.Configuration
import android.view.ViewManager
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import commands.CommandListener
import modalhost.ModalHost
import options.Options
import params.BoolParam

/** A screen; its view, a FrameLayout for the caller's content, is made on the first [getView]. */
open class ViewController(private val context: Context, @JvmField val id: String, @JvmField val options: Options) {
    @JvmField var view: FrameLayout? = null
    @JvmField var modalHost: ModalHost? = null

    @JvmField var navigationButtonListener: ((String) -> Unit)? = null
    private var waitForRender = BoolParam()
    private var appeared = false

    fun getView(): FrameLayout = view ?: FrameLayout(context).also { view = it }

    fun resolveCurrentOptions(defaults: Options) = options.withDefaults(defaults)

    fun setWaitForRender(waitForRender: BoolParam) {
        this.waitForRender = waitForRender
    }

    /** Runs [listener] once the view is laid out while attached (and has content if it waits for render). */
    fun addOnAppearedListener(listener: Runnable) {
        // Once appeared, the flag stays set, so later listeners run at once without waiting for a
        // layout.
        if (appeared) return listener.run()
        val view = getView()
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A layout pass while the view is detached, or while it is empty and waiting for
                // render, is skipped, and the listener stays registered for the next pass.
                if (!view.isAttachedToWindow || (waitForRender.isTrue() && view.childCount == 0)) return
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                appeared = true
                listener.run()
            }
        })
    }

    open fun onViewWillAppear() {}

    open fun onViewDidAppear() {}

    open fun findController(id: String): ViewController? = if (id == this.id) this else null

    open fun handleBack(listener: CommandListener) = false

    fun sendOnNavigationButtonPressed(buttonId: String) {
        navigationButtonListener?.invoke(buttonId)
    }

    /**
     * Does nothing when there is no view or when the view has no parent.
     */
    open fun destroy() {
        (view?.parent as ViewManager?)?.removeView(view)
    }

    fun onConfigurationChanged(newConfig: Configuration?) {
        if (newConfig != null) view?.dispatchConfigurationChanged(newConfig)
    }
}
