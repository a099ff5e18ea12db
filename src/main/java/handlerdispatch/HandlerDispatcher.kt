package handlerdispatch

typealias HandlerDispatcher = kotlinx.coroutines.android.HandlerDispatcher
