/*
 * Checks ModalPresenter as a top bar built around a TopBarView, its fade animator and the view's
 * right button bar. The tests cover showing a hidden bar, placing a title component, replacing
 * each bar's buttons, and failing when no view was given.
 */
package modal

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import buttons.ButtonController
import components.ComponentOptions
import components.TitleComponent
import options.Alignment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import topbar.TopBarAnimator
import views.TopBarView

@RunWith(RobolectricTestRunner::class)
class TopBarTest {
    private val context = RuntimeEnvironment.getApplication()
    private val view = TopBarView(context)
    private val animator = TopBarAnimator(view)
    private val container = view.titleAndButtonsContainer
    private val topBar = ModalPresenter(animator, view, null, container.getRightButtonBar(), 18)

    private fun gravity(view: View) = (view.layoutParams as FrameLayout.LayoutParams).gravity

    private fun buttons(vararg ids: Int) = ids.map { ButtonController(it, "$it") }

    /**
     * While the fade is running, a hidden bar is left as it is; once the fade stops, ensureVisible
     * shows the bar and resets its translation.
     */
    @Test fun ensureVisibleResetsAHiddenBarUnlessItAnimates() {
        view.visibility = View.GONE
        animator.animatorSet.start()
        topBar.ensureVisible()
        assertEquals(View.GONE, view.visibility)
        animator.animatorSet.cancel()
        view.translationY = 9f
        topBar.ensureVisible()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(0f, view.translationY)
    }

    /**
     * A component without options is placed at the start, vertically centred. A new component
     * replaces the old view and takes its own alignment.
     */
    @Test fun attachComponentPlacesItByItsAlignment() {
        val title = View(context)
        topBar.attachComponent(TitleComponent(title, null))
        assertEquals(Gravity.START or Gravity.CENTER_VERTICAL, gravity(title))
        topBar.setAlignment(Alignment.Center)
        assertEquals(Gravity.CENTER, gravity(title))
        val centred = View(context)
        topBar.attachComponent(TitleComponent(centred, ComponentOptions(Alignment.Center)))
        assertNull(title.parent)
        assertSame(container, centred.parent)
        assertEquals(Gravity.CENTER, gravity(centred))
    }

    /**
     * Setting buttons again replaces the earlier ones, and the left bar also loses its navigation
     * icon. On the right, orders run 0, 10, 20 from the last button back, so buttons 5, 6, 7 are
     * listed as 7, 6, 5.
     */
    @Test fun setButtonsReplacesTheButtonsOfEachBar() {
        val left = container.getLeftButtonBar()
        left.navigationIcon = ColorDrawable()
        topBar.setLeftButtons(buttons(1))
        topBar.setLeftButtons(buttons(2, 3))
        assertNull(left.navigationIcon)
        assertEquals(listOf(2, 3), (0 until left.menu.size()).map { left.menu.getItem(it).itemId })
        topBar.setRightButtons(buttons(4))
        topBar.setRightButtons(buttons(5, 6, 7))
        val right = container.getRightButtonBar().menu
        assertEquals(listOf(7 to 0, 6 to 10, 5 to 20), (0 until right.size()).map { right.getItem(it).run { itemId to order } })
    }

    /**
     * The no-argument presenter leaves its lateinit view unset, so the first call that needs the
     * view throws.
     */
    @Test fun callsWithoutAViewThrow() {
        val error = assertThrows(UninitializedPropertyAccessException::class.java) { ModalPresenter().setAlignment(Alignment.Center) }
        assertEquals("lateinit property view has not been initialized", error.message)
    }
}
