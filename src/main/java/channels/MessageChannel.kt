/*
 * Wraps a coroutine channel of messages and turns its non-suspending send into one of three
 * results. Unit means the message was taken. ClosedResult carries the channel's close cause.
 * FailedResult means the channel is open but could not take the message, for example because its
 * buffer is full. receive suspends until a message arrives, while tryReceive returns null instead
 * of waiting.
 */
package channels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import messaging.Message

class MessageChannel(capacity: Int, onUndeliveredElement: ((Message) -> Unit)?) {
    private val channel = Channel(capacity, onUndeliveredElement = onUndeliveredElement)

    fun trySend(message: Message): Any? {
        val result = channel.trySend(message)
        return when {
            result.isSuccess -> Unit
            // A channel closed normally reports a ClosedSendChannelException of its own: no cause.
            result.isClosed -> ClosedResult(result.exceptionOrNull().takeUnless { it is ClosedSendChannelException })
            else -> FailedResult
        }
    }

    suspend fun receive(): Message = channel.receive()

    fun close(cause: Throwable?) = channel.close(cause)

    fun tryReceive(): Message? = channel.tryReceive().getOrNull()
}

class ClosedResult(@JvmField val cause: Throwable?)

object FailedResult
