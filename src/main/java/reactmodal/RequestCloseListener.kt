/*
 * Declares an empty listener interface and an empty ModalHostView class.
 */
package reactmodal

interface RequestCloseListener

class ModalHostView
