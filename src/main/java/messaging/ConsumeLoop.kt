package messaging

import channels.MessageChannel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import modal.ModalPresenter

/** Consumes queued messages one at a time until the counter of unconsumed ones falls to zero. */
class ConsumeLoop(private val actor: ModalPresenter, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val counter = actor.fourth as AtomicInteger
        // The counter holds messages queued but not yet consumed, so at least one must be waiting
        // here.
        check(counter.get() > 0)
        // The loop ends only when the decrement reaches zero, so messages sent meanwhile are
        // consumed by this same loop.
        do {
            // Throws if the scope was cancelled, before another message is taken.
            scope.ensureActive()
            (actor.second as MessageConsumer)((actor.third as MessageChannel).receive())
        } while (counter.decrementAndGet() != 0)
    }
}
