package app.sync.worker

import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.cache.kv.KvRecord
import app.cache.kv.KvStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The daily reset: starts the day counter, advances it once a new day has passed 01:00, and schedules itself again. */
@RunWith(RobolectricTestRunner::class)
class DailyResetWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun runReset(): ListenableWorker.Result =
        TestListenableWorkerBuilder<DailyResetWorker>(app).build().startWork().get(5, TimeUnit.SECONDS)

    private fun counter(): Int = background { KvStore.getEntry(DailyResetWorker.getWorkName())?.intValue1 ?: -1 }

    private fun <T> background(block: () -> T): T {
        var result: T? = null
        Thread { result = block() }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    @Test
    fun firstRunStartsTheCounterAndSchedulesTheNextReset() {
        assertEquals(ListenableWorker.Result.success(), runReset())
        assertEquals(1, counter())
        val deadline = System.currentTimeMillis() + 3000
        var next: List<WorkInfo> = emptyList()
        while (next.isEmpty() && System.currentTimeMillis() < deadline) {
            next = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DailyResetWorker.getWorkName()).get()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.ENQUEUED, next.single().state)
    }

    @Test
    fun counterAdvancesOnlyAfterTheNextDay() {
        val twoDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        background { KvStore.dao.upsert(KvRecord(DailyResetWorker.getWorkName(), intValue1 = 3, updatedAt = twoDaysAgo)) }
        runReset()
        assertEquals(4, counter())
        runReset() // same day: stays
        assertEquals(4, counter())
    }
}
