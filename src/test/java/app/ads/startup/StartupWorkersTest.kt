/*
 * Checks the start-up's retrying background tasks with WorkManager's test support under
 * Robolectric. Every test begins from the state startClean resets, so values posted and attempts
 * made by one test cannot carry into the next. The first test schedules ConfigRefreshWorker
 * through the shared ReflectiveWorker scheduler and polls its unique work by class name. The
 * second calls CachedConfigWorker's two gates directly. The third reads the initial delays of the
 * unique works that starting a session enqueues.
 */
package app.ads.startup

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.ads.loader.AdCacheManager
import app.api.model.SessionViewModel
import app.common.ApiResult
import app.config.model.PermissionConfig
import app.sdk.core.feature.cache.CacheFacade
import app.prefs.PreferenceFacade
import app.databinding.layouts.AppSdk
import app.sync.retry.ReflectiveWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * (All hidden preference keys are "" at run time, so the tasks' cached result shares its key with the longs the start
 * writes and reading it back fails; each test starts from empty preferences.)
 * The start-up's retrying tasks: the account refresh runs under WorkManager and is scheduled again while the account's
 * config has not arrived; the session refresh runs only while the ad cache is live; the start schedules the background
 * and the session refresh and, while the SDK start waits for the user's agreement, the delayed task that runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartupWorkersTest {
    /**
     * Runs before every test. The readiness checks read these live data values and the first test
     * expects attemptCount to be exactly 1, so anything left over from an earlier test would
     * change the outcome.
     */
    @Before
    fun startClean() {
        PreferenceFacade.clearAll()
        SessionViewModel.AdViewModel.getInstance().resultLiveData.value = null
        SessionViewModel.getSessionState().configLiveData.value = null
        app.ads.loader.SdkConfig.getInstance().configLiveData.value = null // the splash ad's SDK start posts it
        ConfigRefreshWorker.attemptCount = 0
    }

    @Test
    fun accountRefreshIsScheduledAgainUntilTheConfigArrives() {
        val app = RuntimeEnvironment.getApplication()
        // The synchronous executor runs WorkManager's own bookkeeping on the calling thread. The
        // worker body still runs on its coroutine, which is why the loop below polls for the
        // result.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val name = ConfigRefreshWorker::class.java.name

        // A delay of 0 makes the first attempt run at once. The unique work is keyed by the
        // worker's class name, which is the value held in name.
        ReflectiveWorker.scheduler.schedule(ConfigRefreshWorker::class.java, 0)

        // The worker runs on its own coroutine: wait until the failed first try has left its retry waiting.
        var states = listOf<WorkInfo.State>()
        // Reads the unique work's states up to 100 times, sleeping 20 ms after each read unless
        // one attempt and a single ENQUEUED entry are already seen. The assertions then use the
        // last states read.
        repeat(100) {
            states = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }
            if (ConfigRefreshWorker.attemptCount == 1 && states == listOf(WorkInfo.State.ENQUEUED)) return@repeat
            Thread.sleep(20)
        }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states)
        assertEquals(1, ConfigRefreshWorker.attemptCount)
        // The retry delay for attempt 0 must be 5 * 60 * 1000 = 300000 ms, the same five minutes
        // the third test expects for the scheduled refreshes.
        assertEquals(5 * 60 * 1000L, ConfigRefreshWorker().getDelayMillis(0))
    }

    /**
     * The body runs under runBlocking, so the test thread waits for each awaitReady call to
     * return.
     */
    @Test
    fun sessionRefreshFollowsTheAdCacheAndTheSessionConfig() = runBlocking {
        val task = CachedConfigWorker()
        AdCacheManager.get().countEntries("slot") // the ad cache is in use
        assertTrue(task.isEnabled())
        // Stopping the cache facade turns the task off, and resume brings the cache back so that
        // later checks see it live.
        CacheFacade.stop()
        assertFalse(task.isEnabled())
        CacheFacade.resume()

        // startClean has cleared the session config, so the first call returns false. Once a
        // success result is posted the call returns true, which shows readiness follows the value
        // of that live data.
        assertFalse(task.awaitReady())
        SessionViewModel.getSessionState().configLiveData.value = ApiResult.success(PermissionConfig())
        assertTrue(task.awaitReady())
    }

    /**
     * The app's start (configureWorkers) schedules the background and the session refresh, five minutes on with no
     * ad config and no cached session; the main-process start's SDK start, left pending while the user has not agreed,
     * enqueues the delayed task that runs it, five minutes on.
     */
    @Test
    fun startSchedulesTheRefreshesAndThePendingSdkStart() {
        val app = RuntimeEnvironment.getApplication()
        AppSdk.startSession() // as recordLaunch's main-process half does
        // For a task class, looks up its unique work by the class name and returns the initial
        // delay of its one ENQUEUED entry. single throws if there is no such entry or more than
        // one, so a missing or doubled schedule fails the test.
        fun delay(task: Class<*>) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(task.name).get()
            .single { it.state == WorkInfo.State.ENQUEUED }.initialDelayMillis
        val tasks = listOf(BackgroundRefreshWorker::class.java, CachedConfigWorker::class.java, DelayedTaskWorker::class.java)
        // Every task must be delayed by 300000 ms. List(3) builds the expected values in the same
        // order as tasks.
        assertEquals(List(3) { 5 * 60 * 1000L }, tasks.map(::delay))
    }
}
