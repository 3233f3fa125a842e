package app.download.worker

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * WorkScheduler -> DownloadWorker against a local server. The worker's input keys and its range-header name are
 * hidden strings (the stand-in gives ""), so the input holds one value and OkHttp refuses the nameless header:
 * the download fails before any request is sent.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun scheduledDownloadRunsTheWorkerWhichFailsBeforeRequesting() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        server.enqueue(MockResponse().setResponseCode(206).setBody("apk"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/app.apk").toString()

        val taskId = WorkScheduler.getInstance(app).schedule(WorkScheduler.TaskOptions(url).setGroupName(url))

        val info = WorkManager.getInstance(app).getWorkInfosByTag(taskId.toString()).get().single()
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(0, server.requestCount)
    }
}
