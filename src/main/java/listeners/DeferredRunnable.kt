/*
 * Once a modal has appeared, starts its show animation through the animator held in the
 * presenter's third slot, using the show-modal options it was given. The ShowAnimationListener it
 * passes along finishes the presentation when the fade ends, handing the modal, the screen under
 * it and the callback to the presenter.
 */
package listeners

import commands.CommandListener
import modal.ModalPresenter
import modalanimation.ModalAnimator
import modalanimation.ShowAnimationListener
import options.Options
import viewcontrollers.ViewController

/** Starts the show animation of a modal that has appeared. */
class DeferredRunnable(
    private val presenter: ModalPresenter,
    private val modal: ViewController,
    private val previous: ViewController?,
    private val appearOptions: Options,
    private val callback: CommandListener,
    kind: Int,
) : Runnable {
    override fun run() {
        (presenter.third as ModalAnimator).show(modal, previous, appearOptions.animations.showModal, ShowAnimationListener(presenter, modal, previous, callback))
    }
}
