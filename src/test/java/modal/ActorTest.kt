/*
 * Checks ModalPresenter as an actor built from a scope, a completion handler and a message
 * consumer.
 */
package modal

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActorTest {
    /**
     * The scope uses runBlocking's own dispatcher, so the loop runs on this thread; all three
     * messages must be consumed in order by the scope's one child coroutine.
     */
    @Test fun messagesAreConsumedInOrderByOneLoop() = runBlocking {
        val job = Job()
        val consumed = ArrayList<Any>()
        val actor = ModalPresenter(CoroutineScope(job + coroutineContext[ContinuationInterceptor]!!), {}, { consumed += it })
        for (message in listOf("a", "b", "c")) actor.startCollecting(message)
        job.children.single().join()
        assertEquals(listOf("a", "b", "c"), consumed)
    }

    /**
     * Ending the scope's job reports its cause at once and closes the channel. After cancel, a
     * late send throws that same cause. After normal completion, the reported cause is null and a
     * send throws the normal-close exception.
     */
    @Test fun completionClosesTheChannel() {
        val causes = ArrayList<Throwable?>()
        val cancelled = Job()
        val actor = ModalPresenter(CoroutineScope(cancelled), { causes += it }, {})
        cancelled.cancel()
        assertSame(causes.single(), assertThrows(CancellationException::class.java) { actor.startCollecting("late") })
        val completed = Job()
        val closed = ModalPresenter(CoroutineScope(completed), { causes += it }, {})
        completed.complete()
        assertNull(causes[1])
        assertEquals("Channel was closed normally", assertThrows(ClosedSendChannelException::class.java) { closed.startCollecting("late") }.message)
    }
}
