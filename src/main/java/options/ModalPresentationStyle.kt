/*
 * How a modal is presented; Unspecified lets the defaults decide.
 */
package options

enum class ModalPresentationStyle { Unspecified, OverCurrentContext }
