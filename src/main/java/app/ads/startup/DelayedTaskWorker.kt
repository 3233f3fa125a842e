/*
 * Runs pending AppSdk work once as a WorkManager job scheduled after a caller-given delay, always
 * reporting success and declining retries through shouldRetry.
 */
package app.ads.startup

import android.content.Context
import androidx.work.WorkerParameters
import app.databinding.layouts.AppSdk
import app.sync.retry.RetryingWorker
import app.sync.retry.WorkScheduler

class DelayedTaskWorker(context: Context, params: WorkerParameters)
    : RetryingWorker(context, params) {

    override suspend fun runTask(): Boolean {
        AppSdk.runPending()
        return true
    }

    override fun shouldRetry(): Boolean = false

    companion object {
        /**
         * enqueue and cancel both pass this class to WorkScheduler as the work's identity.
         */
        fun enqueue(delayMs: Long) {
            WorkScheduler.enqueueDelayed(DelayedTaskWorker::class.java, delayMs)
        }

        fun cancel() = WorkScheduler.cancelWork(DelayedTaskWorker::class.java)
    }
}
