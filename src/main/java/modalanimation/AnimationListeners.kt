/*
 * These animator listeners finish modal transitions when their animation ends. The show listener
 * hands the modal, the screen under it and the callback to the presenter's removeModal. The
 * dismiss listener reports the dismissed id first and then destroys the controller, which takes
 * its view out of its parent. After that it hides the container in the presenter's second slot if
 * the presenter reports it is empty. DismissListener forwards every CommandListener call to the
 * callback it wraps.
 */
package modalanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import commands.CommandListener
import listeners.SuccessListener
import modal.ModalPresenter
import viewcontrollers.ViewController

/** Finishes presenting the modal once its show animation ends. */
class ShowAnimationListener(
    private val presenter: ModalPresenter,
    private val modal: ViewController,
    private val previous: ViewController?,
    private val callback: SuccessListener,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = presenter.removeModal(modal, previous, callback)
}

/** Ends a dismissal after its animation, as dismissModal does without one. */
class DismissAnimationListener(
    private val presenter: ModalPresenter,
    private val listener: CommandListener,
    private val toDismiss: ViewController,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener.onSuccess(toDismiss.id)
        toDismiss.destroy()
        if (presenter.isEmpty()) {
            (presenter.second as CoordinatorLayout).setVisibility(View.GONE)
        }
    }
}

class DismissListener(stack: ModalPresenter, callback: CommandListener, toDismiss: ViewController) : CommandListener by callback
