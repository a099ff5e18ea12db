/*
 * Drives ModalPresenter as a modal stack inside a Robolectric activity whose content holds a host
 * layout, which shows the root screen, and a separate modals layout. Tests present controllers
 * over the root, then dismiss them, press back or clear. They check where views are attached, what
 * the stack holds, and which ids and error messages the shared listener records, in order.
 */
package modal

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import commands.CommandListener
import java.time.Duration
import options.ModalPresentationStyle
import options.ModalPresentationStyle.OverCurrentContext
import options.Options
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import params.BoolParam
import viewcontrollers.ViewController

@RunWith(RobolectricTestRunner::class)
class ModalStackTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = CoordinatorLayout(activity)
    private val modals = CoordinatorLayout(activity)
    private val stack = ModalPresenter(activity)
    private val root = ViewController(activity, "root", Options())
    private val events = ArrayList<String>()
    private val appeared = ArrayList<String>()
    private val listener = object : CommandListener {
        override fun onSuccess(id: String) { events += id }
        override fun onError(message: String) { events += message }
    }

    init {
        activity.setContentView(FrameLayout(activity).apply { addView(host); addView(modals) })
        host.addView(root.getView())
        stack.setHost(host)
        stack.setContainer(modals)
    }

    /**
     * Builds a controller whose show and dismiss animations are both set by animated (off by
     * default) and which records its id when onViewDidAppear runs.
     */
    private fun modal(id: String, animated: Boolean = false, style: ModalPresentationStyle = ModalPresentationStyle.Unspecified) =
        object : ViewController(activity, id, Options().apply {
            modal.presentationStyle = style
            animations.showModal.enter.enabled = BoolParam(animated)
            animations.dismissModal.exit.enabled = BoolParam(animated)
        }) {
            override fun onViewDidAppear() { appeared += id }
        }

    private fun present(vararg shown: ViewController) = shown.forEach { stack.present(it, root, listener) }

    /**
     * Advances the paused main looper by two seconds, so queued layout passes and fades get to
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * A plain modal is reported before present returns, and its view replaces the root's. A second
     * modal over current context leaves the first modal's view attached and turns
     * isOverCurrentContext on.
     */
    @Test fun presentShowsTheModalOverTheScreenUnderneath() {
        val first = modal("m1")
        present(first)
        assertEquals(listOf("m1"), events)
        assertSame(modals, first.view!!.parent)
        assertNull(root.view!!.parent)
        assertFalse(stack.isOverCurrentContext())
        present(modal("m2", style = OverCurrentContext))
        assertSame(modals, first.view!!.parent)
        assertTrue(stack.isOverCurrentContext())
    }

    /**
     * An animated modal is reported only when its fade ends. With waitForRender set, an empty view
     * keeps the modal waiting, animated or not, until a child is added. onViewDidAppear runs in
     * the same order as the reports.
     */
    @Test fun presentReportsAfterTheAnimationOrTheFirstLayoutWithContent() {
        present(modal("animated", animated = true))
        assertEquals(listOf<String>(), events)
        idle()
        for (animated in listOf(false, true)) {
            val waiting = modal("waits$animated", animated).apply { options.animations.showModal.enter.waitForRender = BoolParam(true) }
            present(waiting)
            idle()
            assertFalse(waiting.id in events)
            waiting.getView().addView(View(activity))
            idle()
        }
        assertEquals(listOf("animated", "waitsfalse", "waitstrue"), events)
        assertEquals(events, appeared)
    }

    /**
     * Dismissing the top keeps the modal under it attached. Dismissing the last modal puts the
     * root view back in the host and hides the modals layout, and each dismissal reports its id.
     */
    @Test fun dismissTheTopBringsBackTheScreenUnderneath() {
        val first = modal("m1")
        present(first, modal("m2"))
        assertTrue(stack.dismissModal("m2", root, listener))
        assertSame(modals, first.view!!.parent)
        assertTrue(stack.dismissModal("m1", root, listener))
        assertNull(first.view!!.parent)
        assertSame(host, root.view!!.parent)
        assertEquals(View.GONE, modals.visibility)
        assertEquals(listOf("m1", "m2", "m2", "m1"), events)
    }

    /**
     * parent answers to the id child through findController, so dismissing child removes parent
     * from under top. parent's animation options are unset, so its view stays attached until the
     * looper idles, and its success is reported after top's.
     */
    @Test fun dismissBelowTheTopByAChildIdAfterTheExitAnimation() {
        val parent = object : ViewController(activity, "parent", Options()) {
            override fun findController(id: String) = if (id == "child") this else super.findController(id)
        }
        val top = modal("top", style = OverCurrentContext)
        present(parent, top)
        idle()
        assertTrue(stack.dismissModal("child", root, listener))
        assertSame(modals, parent.view!!.parent)
        idle()
        assertNull(parent.view!!.parent)
        assertEquals(listOf(top), stack.first)
        assertEquals(listOf("top", "parent", "parent"), events)
    }

    /**
     * Failures return false or go to onError: when nothing is presented, when the root is null,
     * and when setHost and setContainer were never called.
     */
    @Test fun errorsGoToTheCallback() {
        assertFalse(stack.dismissModal("unknown", root, listener))
        present(modal("m"))
        assertFalse(stack.dismissModal("m", null, listener))
        val early = ModalPresenter(activity)
        early.present(modal("e"), root, listener)
        early.dismissModal("e", root, listener)
        assertEquals(listOf("Nothing to dismiss", "m", "Could not dismiss modal", "Can not show modal before activity is created", "Can not dismiss modal before activity is created"), events)
    }

    /**
     * Back on an empty stack returns false. A modal that stays on back gets the hardware back
     * button id sent to its navigation listener. One whose handleBack returns true keeps itself. A
     * plain one is dismissed. The handles modal is never reported because its unset animations
     * wait for an idle that never comes.
     */
    @Test fun backPress() {
        assertFalse(stack.handleBackPress(listener, root))
        val kept = modal("kept").apply { options.hardwareBackButton.dismissModalOnPress = BoolParam(false) }
        kept.navigationButtonListener = { events += it }
        val handles = object : ViewController(activity, "handles", Options()) {
            override fun handleBack(listener: CommandListener) = true
        }
        for (top in listOf(kept, handles, modal("plain"))) {
            present(top)
            assertTrue(stack.handleBackPress(listener, root))
        }
        assertEquals(listOf(kept, handles), stack.first)
        assertEquals(listOf("kept", "RNN.hardwareBackButton", "plain", "plain"), events)
    }

    /**
     * setStyle supplies defaults: plain takes their over-current-context style and their disabled
     * animations, so it is reported without idling. Configuration changes reach views inside
     * modals, and clear detaches those views and empties the stack.
     */
    @Test fun styleConfigurationAndClear() {
        stack.setStyle(modal("style", style = OverCurrentContext).options)
        val plain = ViewController(activity, "plain", Options())
        present(plain)
        assertEquals(listOf("plain"), events)
        assertTrue(stack.isOverCurrentContext())
        val configs = ArrayList<Configuration>()
        plain.getView().addView(object : View(activity) {
            override fun onConfigurationChanged(newConfig: Configuration) { configs += newConfig }
        })
        stack.configurationChanged(Configuration())
        assertEquals(1, configs.size)
        stack.clear()
        assertNull(plain.view!!.parent)
        assertTrue(stack.isEmpty())
    }
}
