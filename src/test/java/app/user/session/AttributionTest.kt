/*
 * Points ApiClient at a local MockWebServer that holds one queued answer and runs
 * UserSessionManager.refreshUser on an IO coroutine. It then checks the request that went out and
 * the session data left behind.
 */
package app.user.session

import android.os.Looper
import app.user.session.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** The attribution query goes out as GET with its query parameters; an answer is cached and restores the session. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun queryIsSentAndItsAnswerCached() {
        server.enqueue(MockResponse().setBody("{\"authInfo\":{\"status\":\"\"}}"))
        // Port 0 lets the system pick a free port. The answer is enqueued before start, so it is
        // in place before the client calls.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        ApiClient.baseUrl = server.url("/").toString()

        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.IO) { UserSessionManager.refreshUser() }
        // Advancing the main looper in 10 ms steps lets any main-thread work the refresh posts run
        // while the test waits for the coroutine.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))

        // takeRequest waits up to 5 seconds and returns null on timeout, which the !! turns into a
        // failure.
        val request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/tkio/attributionquery", request.requestUrl!!.encodedPath)
        assertTrue(request.requestUrl!!.queryParameterNames.containsAll(listOf("appkey", "os", "deviceid", "imei")))
        assertEquals("", UserSessionManager.getUserData().value!!.authInfo!!.status)
        assertTrue(UserSessionManager.restoreSession())
    }
}
