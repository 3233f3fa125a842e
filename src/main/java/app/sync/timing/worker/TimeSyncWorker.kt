/*
 * Schedules and runs a WorkManager job that refreshes the server time anchor. randomSyncAfterDelay
 * enqueues a one-time request that runs only while a network is connected. The request uses a
 * single unique name with REPLACE, so a new call cancels any pending request and restarts its
 * delay. doWork asks AnchorStore for the server time and always reports success. On a result of 0
 * or below, it schedules another attempt instead of asking WorkManager to retry.
 */
package app.sync.timing.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.netinfo.ApplicationHolder
import app.sessiontimer.AnchorStore
import com.zc.dc.ORIM as StringDecoder
import java.util.concurrent.TimeUnit

class TimeSyncWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 116)

        fun randomSyncAfterDelay(
                delay: Long = 0
        ) {

            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = OneTimeWorkRequestBuilder<TimeSyncWorker>()
                    .setConstraints(constraints)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            10000, TimeUnit.SECONDS
                    ).build()
            // With REPLACE, calling this twice with delays of 0 and 60000 leaves only the second
            // request, which runs after 60000 ms.
            WorkManager.getInstance(ApplicationHolder.context).enqueueUniqueWork(
                    StringDecoder.decode(byteArrayOf(), 248),
                    ExistingWorkPolicy.REPLACE,
                    request
            )
        }
    }

    override suspend fun doWork(): Result {
        val result = AnchorStore.instance.fetchServerTime()
        if (result <= 0) {
            // 300000 ms is five minutes. This attempt still reports success, and the new request
            // makes the next try.
            randomSyncAfterDelay(delay = 300000)
        } else {
            return Result.success()
        }
        return Result.success()
    }
}
