/*
 * Runs modal transitions as alpha fades of the controllers' views. show fades the modal's view in
 * from 0 to 1, and dismiss fades the dismissed view out from 1 to 0. Asking a controller for its
 * view creates the view if it does not exist yet. The given listener receives the fade's events.
 * DismissAnimationTask wraps a dismissal as a suspending step that can run in a coroutine scope.
 */
package modalanimation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import options.TransitionAnimationOptions
import viewcontrollers.ViewController

/** Fades a modal's view in when it is shown and out when it is dismissed, telling the listener. */
class ModalAnimator(context: Context) {
    fun show(modal: ViewController, previous: ViewController?, animationOptions: TransitionAnimationOptions, listener: Animator.AnimatorListener) =
        fade(modal.getView(), 0f, 1f, listener)

    fun dismiss(toAdd: ViewController?, toDismiss: ViewController, animationOptions: TransitionAnimationOptions, listener: Animator.AnimatorListener) =
        fade(toDismiss.getView(), 1f, 0f, listener)

    /**
     * The listener is attached before start, so none of this run's events are missed.
     */
    private fun fade(view: View, from: Float, to: Float, listener: Animator.AnimatorListener) {
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply { addListener(listener) }.start()
    }
}

class DismissAnimationTask(
    private val animator: ModalAnimator,
    private val toDismiss: ViewController,
    private val listener: Animator.AnimatorListener,
    private val options: TransitionAnimationOptions,
    private val toAdd: ViewController?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animator.dismiss(toAdd, toDismiss, options, listener)
}
