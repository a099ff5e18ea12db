package actorhandlers

import channels.MessageChannel
import completion.OnComplete
import messaging.Message
import modal.ModalPresenter

/** Tells [onComplete], closes the channel with the cause, and hands each queued message to [onUndelivered]. */
class ActorCompletion(
    private val onComplete: OnComplete,
    private val actor: ModalPresenter,
    private val onUndelivered: (Message, Throwable?) -> Unit,
    kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        val channel = actor.third as MessageChannel
        // Closing first makes the drain loop end: once the queue is empty, tryReceive gives null
        // and no new message can be queued.
        channel.close(cause)
        while (true) onUndelivered(channel.tryReceive() ?: return, cause)
    }
}
