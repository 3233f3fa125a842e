/*
 * Sets up a test WorkManager whose work runs synchronously and lets AnchorStore.initialize
 * schedule TimeSyncWorker under its class name as tag. It then marks that work's constraints met
 * so it runs once. With no server answering, the worker enqueues a new request with another id
 * under the same tag, and the server time stays 0.
 */
package app.sessiontimer

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.sync.timing.worker.TimeSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The time anchor schedules TimeSyncWorker; with no time server answering, the worker schedules its next try. */
@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {
    /**
     * Polls every 20 ms for up to 5 seconds. After the deadline it calls get once more, and !!
     * throws if that is still null, which fails the test.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) { get()?.let { return it }; Thread.sleep(20) }
        return get()!!
    }

    @Test
    fun anchorSchedulesSyncAndFailedSyncIsRetriedLater() {
        val app = RuntimeEnvironment.getApplication()
        // This must happen before WorkManager.getInstance and before AnchorStore schedules
        // anything, so the work reaches this test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(app)

        assertEquals(true, AnchorStore.instance.initialize())
        assertNotNull(AnchorStore.instance.getLocalAnchor())
        // Exactly one work item may carry the tag at this point, otherwise singleOrNull gives null
        // and waiting continues.
        val first = waitFor { workManager.getWorkInfosByTag(TimeSyncWorker::class.java.name).get().singleOrNull() }
        assertEquals(WorkInfo.State.ENQUEUED, first.state)

        // Meeting every constraint lets the test driver run the enqueued work.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(first.id)

        // A second ENQUEUED item with a different id means the failed run scheduled its next try.
        waitFor { workManager.getWorkInfosByTag(TimeSyncWorker::class.java.name).get().singleOrNull { it.state == WorkInfo.State.ENQUEUED && it.id != first.id } }
        assertEquals(0L, AnchorStore.instance.currentServerTime())
    }
}
