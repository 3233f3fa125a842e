/*
 * Runs the weather feed end to end against a MockWebServer on localhost. pointApiAtServer sets up
 * AppSdk with a proxy AppInfo whose decodeText answers with the server's URL, and installs a
 * dispatcher that answers every path. The test then sets a location and waits until a card's
 * WeatherViewModel and FeedRepository's state are filled. Finally it checks the four weather
 * requests and the exceptions collected from background threads, with the default uncaught handler
 * swapped out and restored around the run.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.events.EventMarker
import app.cache.holder.AppInfo
import app.databinding.layouts.AppSdk
import app.service.locator.ServiceLocator
import app.weather.location.GeoLocation
import app.weather.viewmodel.WeatherViewModel
import app.widget.bootstrap.WidgetBootstrap
import java.lang.reflect.Proxy
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {
    /**
     * The server starts as soon as it is constructed, so its port is known before the URL is
     * built.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    // The API address is the app's encoded configuration value, answered by the app-info provider AppSdk is set up with.
    private fun pointApiAtServer() {
        val url = "http://127.0.0.1:${server.port}/"
        // A dynamic proxy answers every AppInfo method. decodeText returns the server URL whatever
        // it is asked to decode, and observeAgreement returns live data holding false. Methods
        // returning a primitive boolean get false, and all others get null.
        val info = Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, m, _ ->
            when (m.name) {
                "decodeText" -> url
                "observeAgreement" -> MutableLiveData(false)
                else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as AppInfo
        AppSdk.init2(RuntimeEnvironment.getApplication(), info, "test")
        server.dispatcher = object : Dispatcher() {
            // Every request gets a body with code 1. Only a path ending in realtime carries a
            // result, with skycon RAIN and temperature 12.5; the other three get an empty result.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.endsWith("realtime")) """{"code":1,"msg":"ok","data":{"status":"ok","unit":"metric",
                    "result":{"realtime":{"skycon":"RAIN","temperature":12.5}}}}"""
                else """{"code":1,"msg":"ok","data":{"status":"ok","unit":"metric","result":{}}}"""
            )
        }
    }

    /**
     * The router's singleton of the marker interface (WidgetBootstrap, looked up as the start-up chain
     * does in the main process) starts the feed; a location brings the weather of its place from the API that the
     * app's configuration names into the feed's live data, and a card's WeatherViewModel gets it while the card lives.
     * The IP lookup of the feed's start asks for an address whose text is hidden ("") and stops there.
     */
    @Test
    fun locationBringsTheWeatherIntoTheFeedAndTheCards() {
        pointApiAtServer()
        // An unconfined scope runs the repository's coroutines on the calling thread until their
        // first suspension.
        FeedRepository.scope = CoroutineScope(Dispatchers.Unconfined)
        val stops = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions from background threads in stops, under its lock, instead of passing
        // them to the app's handler. The previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(stops) { stops += e } }
        try {
            // single fails unless exactly one EventMarker is registered.
            assertTrue(ServiceLocator.getAll(EventMarker::class.java).single() is WidgetBootstrap)
            val card = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val model = ViewModelProvider(card)[WeatherViewModel::class.java]
            // Observing with the activity's lifecycle lets the model receive feed values while the
            // activity is alive.
            model.observeLifecycle(card)

            LocationHelper.setLocation(GeoLocation("Hangzhou", "Zhejiang", "Hangzhou", "Xihu", 30.25, 120.16))
            // Waits up to ten seconds, idling the main looper every 20 ms so that values posted to
            // live data are delivered.
            val deadline = System.currentTimeMillis() + 10_000
            while ((model.location.value == null || FeedRepository.stateLiveData.value == null) &&
                System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertEquals("RAIN", model.location.value!!.realtime!!.skycon)
            assertEquals("Hangzhou", model.weatherInfo.value!!.name)
            // takeRequest blocks until a request arrives. The four paths are compared as a set, so
            // the order of the requests does not matter.
            assertEquals(
                setOf("/app/weather/realtime", "/app/weather/daily", "/app/weather/hourly", "/app/weather/minutely"),
                (1..4).map { server.takeRequest().path }.toSet()
            )
            // A short sleep gives the background start time to throw before the collected
            // exceptions are checked. Either kind of exception in the list passes.
            Thread.sleep(200)
            synchronized(stops) { assertTrue(stops.any { it is ExceptionInInitializerError || it is IllegalArgumentException }) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }
}
