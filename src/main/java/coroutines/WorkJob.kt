package coroutines

import kotlinx.coroutines.Job

typealias WorkJob = Job
typealias WorkJobImpl = Job
