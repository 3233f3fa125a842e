/*
 * Formats log times and enqueues the daily reset as unique work, so at most one reset waits at a
 * time.
 */
package app.sync.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.netinfo.ApplicationHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Schedules the [DailyResetWorker] and formats the times it logs. */
object WorkScheduler {
    fun formatDateTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.time)

    /**
     * Truncates to whole seconds and doesn't wrap hours: 3725000 ms is 3725 s, shown as 01:02:05,
     * and 90000000 ms gives 25:00:00.
     */
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000L
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** Runs the daily reset once after [delaySeconds], replacing any reset already waiting. */
    fun enqueueDelayed(delaySeconds: Long) {
        // A negative delay is clamped to zero, so the reset runs at once.
        val request = OneTimeWorkRequestBuilder<DailyResetWorker>()
            .setInitialDelay(delaySeconds.coerceAtLeast(0L), TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(ApplicationHolder.context)
            .enqueueUniqueWork(DailyResetWorker.getWorkName(), ExistingWorkPolicy.REPLACE, request)
    }
}
