/*
 * Holds an undelivered-message callback that ignores both the message and the cause.
 */
package callbacks

import messaging.Message

object EmptyCallbacks {
    @JvmField
    val onUndeliveredElement: (Message, Throwable?) -> Unit = { _, _ -> }
}
