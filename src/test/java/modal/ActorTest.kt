package modal

import coroutines.LaunchScope
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActorTest {
    private fun scope(context: CoroutineContext) = object : LaunchScope {
        override fun getCoroutineContext() = context
    }

    @Test fun messagesAreConsumedInOrderByOneLoop() = runBlocking {
        val job = Job()
        val consumed = ArrayList<Any>()
        val actor = ModalPresenter(scope(job + coroutineContext[ContinuationInterceptor]!!), {}, { consumed += it })
        for (message in listOf("a", "b", "c")) actor.startCollecting(message)
        job.children.single().join()
        assertEquals(listOf("a", "b", "c"), consumed)
    }

    @Test fun completionClosesTheChannel() {
        val causes = ArrayList<Throwable?>()
        val cancelled = Job()
        val actor = ModalPresenter(scope(cancelled), { causes += it }, {})
        cancelled.cancel()
        assertSame(causes.single(), assertThrows(CancellationException::class.java) { actor.startCollecting("late") })
        val completed = Job()
        val closed = ModalPresenter(scope(completed), { causes += it }, {})
        completed.complete()
        assertNull(causes[1])
        assertEquals("Channel was closed normally", assertThrows(ClosedSendChannelException::class.java) { closed.startCollecting("late") }.message)
    }
}
