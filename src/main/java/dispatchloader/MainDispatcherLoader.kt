package dispatchloader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcherLoader {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
