package tasks

import commands.CommandListener
import modal.ModalPresenter
import viewcontrollers.ViewController

/** Finishes presenting a modal, without animation, once it has appeared. */
class DeferredTask(
    private val presenter: ModalPresenter,
    private val modal: ViewController,
    private val previous: ViewController?,
    private val callback: CommandListener,
    kind: Int,
) : Runnable {
    /**
     * Ends the same way as ShowAnimationListener, but with no fade to wait for.
     */
    override fun run() = presenter.removeModal(modal, previous, callback)
}
