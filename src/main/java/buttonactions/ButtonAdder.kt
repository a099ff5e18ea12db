/*
 * Adds each button it is given to the left button bar of the presenter's view, always at one fixed
 * order.
 */
package buttonactions

import buttons.ButtonController
import modal.ModalPresenter

class ButtonAdder(private val order: Int, private val presenter: ModalPresenter) : (ButtonController) -> Unit {
    override fun invoke(button: ButtonController) = button.addToMenu(presenter.getView().titleAndButtonsContainer.getLeftButtonBar(), order)
}
