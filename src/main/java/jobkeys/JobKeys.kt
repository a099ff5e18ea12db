package jobkeys

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object JobKeys {
    @JvmField
    val JOB: CoroutineContext.Key<Job> = Job
}
