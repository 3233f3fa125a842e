/*
 * Serves a 206 response from a MockWebServer on localhost and checks that neither the scheduler
 * nor the worker ever reaches it. The scheduler call throws StringIndexOutOfBoundsException
 * directly. The worker, built with TestListenableWorkerBuilder, fails its future with an
 * IllegalArgumentException. The server's request count stays at zero throughout.
 */
package app.download.worker

import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.ExecutionException

/**
 * File download against a local server, as far as the hidden strings let it go (the stand-in gives ""): the
 * scheduler cuts the file name at a hidden separator and fails there; the worker, given the input the scheduler
 * builds (every key is ""), refuses the nameless range header and fails before sending a request.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    private val server = MockWebServer()

    /**
     * Shuts the server down after every test so that its port and threads are released.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun downloadStopsAtTheHiddenNamesBeforeAnyRequest() {
        val app = RuntimeEnvironment.getApplication()
        server.enqueue(MockResponse().setResponseCode(206).setBody("apk"))
        // Port 0 lets the system choose a free port, and url then carries that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/app.apk").toString()

        assertThrows(StringIndexOutOfBoundsException::class.java) {
            WorkScheduler.getInstance(app).schedule(WorkScheduler.TaskOptions(url))
        }
        val worker = TestListenableWorkerBuilder<DownloadWorker>(app).setInputData(workDataOf("" to url)).build()
        // startWork returns a future, and its failure arrives wrapped in ExecutionException, so
        // the test checks the cause.
        val error = assertThrows(ExecutionException::class.java) { worker.startWork().get() }
        assertTrue(error.cause is IllegalArgumentException)
        assertEquals(0, server.requestCount)
    }
}
