/*
 * Maps runTask's boolean to a WorkManager result: true gives success, and false gives retry, or
 * failure when a subclass makes shouldRetry false.
 */
package app.sync.retry

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** A worker that runs [runTask] and, when it fails, asks WorkManager to retry if [shouldRetry] says so. */
abstract class RetryingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    abstract suspend fun runTask(): Boolean

    open fun shouldRetry(): Boolean = true

    override suspend fun doWork(): Result = when {
        runTask() -> Result.success()
        shouldRetry() -> Result.retry()
        else -> Result.failure()
    }
}
