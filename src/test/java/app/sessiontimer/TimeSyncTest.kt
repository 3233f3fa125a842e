package app.sessiontimer

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The time anchor schedules TimeSyncWorker; with no time server answering, the worker schedules its next try. */
@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {

    @Test
    fun anchorSchedulesSyncAndFailedSyncIsRetriedLater() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(app)

        assertEquals(true, AnchorStore.instance.initialize())
        assertNotNull(AnchorStore.instance.getLocalAnchor())
        val first = workManager.getWorkInfosForUniqueWork("").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)

        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(first.id)

        val next = workManager.getWorkInfosForUniqueWork("").get().single { it.state == WorkInfo.State.ENQUEUED }
        assertNotEquals(first.id, next.id)
        assertEquals(0L, AnchorStore.instance.currentServerTime())
    }
}
