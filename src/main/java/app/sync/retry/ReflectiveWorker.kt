/*
 * Runs a background task named only by its class in the work input. The worker builds the task by
 * reflection, skips it when disabled, awaits its result and reports that back. On failure it
 * enqueues the task again through Scheduler with the next attempt number, so retries are new
 * unique work rather than WorkManager's own retry.
 */
package app.sync.retry

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.netinfo.ApplicationHolder
import java.util.concurrent.TimeUnit

/**
 * Runs the [TaskListener] whose class the input names (made by reflection): a disabled task counts as done; a failed
 * one is scheduled again after its own delay while its retry count allows.
 */
class ReflectiveWorker(context: Context, params: WorkerParameters) : RetryingWorker(context, params) {

    override suspend fun runTask(): Boolean {
        // Without a task name the run fails, since shouldRetry is false here.
        val name = inputData.getString(KEY_TASK) ?: return false
        val task = Class.forName(name).getDeclaredConstructor().newInstance() as TaskListener
        if (!task.isEnabled()) return true
        val ok = task.awaitReady()
        task.onStateChanged(ok)
        val attempt = inputData.getInt(KEY_ATTEMPT, 0)
        // With a retry count of 2, attempts 0 and 1 reschedule and attempt 2 doesn't, so the task
        // runs at most three times.
        if (!ok && attempt < task.getRetryCount(true)) {
            scheduler.schedule(task.javaClass, task.getDelayMillis(attempt), attempt + 1)
        }
        return true
    }

    override fun shouldRetry(): Boolean = false

    /** Enqueues a task as unique work named after its class; a newer schedule replaces a waiting one. */
    class Scheduler internal constructor() {
        @JvmOverloads
        fun schedule(task: Class<*>, delayMillis: Long, attempt: Int = 0) {
            val request = OneTimeWorkRequestBuilder<ReflectiveWorker>()
                .setInitialDelay(delayMillis.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putString(KEY_TASK, task.name).putInt(KEY_ATTEMPT, attempt).build())
                .addTag(task.name)
                .build()
            WorkManager.getInstance(ApplicationHolder.context)
                .enqueueUniqueWork(task.name, ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        const val KEY_TASK = "task"
        const val KEY_ATTEMPT = "attempt"

        @JvmField
        val scheduler = Scheduler()
    }
}
