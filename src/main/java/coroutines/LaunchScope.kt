package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface LaunchScope {
    fun getCoroutineContext(): CoroutineContext
}

class SharedScope : LaunchScope {
    override fun getCoroutineContext(): CoroutineContext = EmptyCoroutineContext

    companion object {
        @JvmField
        val INSTANCE = SharedScope()
    }
}
