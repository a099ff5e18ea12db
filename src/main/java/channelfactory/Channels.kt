/*
 * Builds a MessageChannel from a capacity and an optional handler for messages that are never
 * delivered.
 */
package channelfactory

import channels.MessageChannel
import messaging.Message

object Channels {
    fun createChannel(capacity: Int, onUndeliveredElement: ((Message) -> Unit)?, defaults: Int) =
        MessageChannel(capacity, onUndeliveredElement)
}
