/*
 * Runs ApiRepository's three weather calls against a local MockWebServer and checks the parsed
 * results and the requests. pointApiAtServer sets up AppSdk with a dynamic-proxy AppInfo whose
 * decodeText answers the server's URL, so the repository's base address is the mock. Responses are
 * served in the order they were queued, one per call: a success envelope, a refusal with code 0,
 * and an HTTP 500. The calls must therefore run in this order, and takeRequest returns the
 * requests in that same order.
 */
package app.network.api

import androidx.lifecycle.MutableLiveData
import app.cache.holder.AppInfo
import app.databinding.layouts.AppSdk
import java.lang.reflect.Proxy
import java.net.InetAddress
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {
    /**
     * Port 0 lets the system choose a free port, and the server listens on loopback only. It
     * starts as the test object is built, and stop shuts it down after each test.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    // The API address is the app's encoded configuration value, answered by the app-info provider AppSdk is set up with.
    private fun pointApiAtServer() {
        val url = "http://127.0.0.1:${server.port}/"
        // The proxy answers by method name only. observeAgreement gets a LiveData holding false,
        // and every other method gets null.
        val info = Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, m, _ ->
            when (m.name) {
                "decodeText" -> url
                "observeAgreement" -> MutableLiveData(false)
                else -> null
            }
        } as AppInfo
        AppSdk.init2(RuntimeEnvironment.getApplication(), info, "test")
    }

    @Test
    fun fetchesAndParsesWeatherFromTheConfiguredServer() = runBlocking {
        pointApiAtServer()
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":{"status":"ok","unit":"metric",
            "result":{"primary":0,"realtime":{"skycon":"CLEAR_DAY","temperature":21.5,"humidity":0.4,
            "wind":{"speed":3.2,"direction":90.0},"air_quality":{"aqi":{"chn":42,"usa":55}}}}}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"denied","data":null}"""))
        server.enqueue(MockResponse().setResponseCode(500))

        // single() needs exactly one emission, and !! is needed because the emitted value may be
        // null.
        val realtime = ApiRepository.fetchRoutes(30.25, 120.16).toList().single()!!
        assertEquals("metric", realtime.unit)
        assertEquals("CLEAR_DAY", realtime.result!!.realtime!!.skycon)
        assertEquals(21.5f, realtime.result!!.realtime!!.temperature)
        val request = server.takeRequest()
        // The weather call is a POST to the realtime path.
        assertEquals("POST /app/weather/realtime HTTP/1.1", request.requestLine)

        // A refused answer emits nothing; a failed call emits null.
        assertEquals(emptyList<Any>(), ApiRepository.fetchByLocation(30.25, 120.16).toList())
        assertNull(ApiRepository.fetchWithTimestamp(30.25, 120.16).toList().single())
        // The second call, fetchByLocation, hit the hourly path, and the third,
        // fetchWithTimestamp, hit the daily path.
        assertEquals("/app/weather/hourly", server.takeRequest().path)
        assertEquals("/app/weather/daily", server.takeRequest().path)
    }
}
