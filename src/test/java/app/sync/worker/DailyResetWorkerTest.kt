/*
 * Sets up a test WorkManager with synchronous work and enqueues the daily reset twice. Because the
 * reset is unique work, only one ENQUEUED entry remains under DailyResetWorker's work name. The
 * test then checks the two formatters the reset logs with.
 */
package app.sync.worker

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/**
 * The daily reset is scheduled as unique work under WorkManager and formats the times it logs. (Its run keeps the
 * counter in KvStore, whose Room database name is a hidden string: with the stand-in's "" Room refuses to open it.)
 */
@RunWith(RobolectricTestRunner::class)
class DailyResetWorkerTest {
    @Test
    fun resetIsScheduledAsUniqueDelayedWork() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        WorkScheduler.enqueueDelayed(3600)
        WorkScheduler.enqueueDelayed(7200) // replaces the waiting one

        // getWorkName is the same unique name both enqueue calls use, so it finds the single
        // entry.
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DailyResetWorker.getWorkName()).get()
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
        // 7,200,000 ms is two hours, shown as hours, minutes and seconds with two digits each.
        assertEquals("02:00:00", WorkScheduler.formatDuration(7_200_000))
        val time = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 1, 0, 1) }
        // Calendar.MARCH is shown as "03", so months print starting at 1. The milliseconds left
        // from getInstance do not appear.
        assertEquals("2024-03-05 01:00:01", WorkScheduler.formatDateTime(time))
    }
}
