package launching

import coroutines.LaunchScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Launcher {
    /** Launches [block] in the scope's context plus [context], started as CoroutineStart number [start]. */
    fun launch(scope: LaunchScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        CoroutineScope(scope.getCoroutineContext() + (context ?: EmptyCoroutineContext)).launch(start = CoroutineStart.entries[start], block = block)
}
