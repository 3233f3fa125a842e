/*
 * Exercises the home-screen widgets through Robolectric's AppWidgetManager shadow. The location in
 * LocationHelper and the forecast in FeedRepository.statusLiveData are set first. Each
 * createWidget call then runs the provider's update, and the drawn views are read back by id. The
 * other tests cover the WorkManager refresh, the tap PendingIntent and the first-install
 * registration.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.aqi.history.DailyAqiWrapper
import app.feed.FeedRepository
import app.feed.LocationHelper
import app.notify.core.NotifyUtil
import app.weather.location.GeoLocation
import app.widget.update.WeatherWidgetViews
import app.widget.update.WidgetInitializer
import app.widget.update.WidgetUpdateWorker
import com.google.gson.Gson
import com.pineapple.weather.R
import com.selradex.deskwidget.EventBroadcastReceiver
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x2
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The launcher's update draws the widgets from the city the app keeps (LocationHelper, as the city screens set
     * it) and the feed's daily forecast (FeedRepository.statusLiveData, read from the API's JSON): the 4x2 clock shows
     * the day's temperature and the city; the 4x3 forecast shows the city and, with a forecast, stops at the weekday
     * name (DateUtils.getWeekdayName reads from an empty list of names).
     */
    @Test
    fun providersDrawTheClockAndTheForecast() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        LocationHelper.setLocation(GeoLocation("Hangzhou", "Zhejiang", "Hangzhou", "Xihu", 30.25, 120.16))
        // Lets main-thread work posted by setLocation run before any widget reads the location.
        ShadowLooper.idleMainLooper()
        // This first 4x3 widget is drawn before any forecast exists, so it shows only the city and
        // does not throw.
        val forecast = widgets.createWidget(WeAppWidgetProvider4x3::class.java, R.layout.uf3)
        assertEquals("Hangzhou", widgets.getViewFor(forecast).findViewById<TextView>(R.id.ch_).text.toString())

        // Parsing DAILY with Gson gives the same object shape the API answer produces.
        FeedRepository.statusLiveData.value = Gson().fromJson(DAILY, DailyAqiWrapper::class.java)
        val clock = widgets.getViewFor(widgets.createWidget(WeAppWidgetProvider4x2::class.java, R.layout.vt4))
        // The day's avg of 27.4 is shown as 27, with no decimals.
        assertEquals("27", clock.findViewById<TextView>(R.id.dl4).text.toString())
        assertEquals("Hangzhou", clock.findViewById<TextView>(R.id.ch_).text.toString())
        // With a forecast present, the second 4x3 draw reaches the weekday name and throws inside
        // createWidget.
        assertThrows(IndexOutOfBoundsException::class.java) {
            widgets.createWidget(WeAppWidgetProvider4x3::class.java, R.layout.uf3)
        }
        // Clears the shared LiveData so that later tests start without a forecast.
        FeedRepository.statusLiveData.value = null
    }

    /** A widget refresh is one unique, delayed work of WidgetUpdateWorker; a widget's tap goes to its receiver. */
    @Test
    fun refreshIsQueuedAndTapsReachTheReceiver() {
        // The work is then looked up by the worker's class name used as a tag; the check only
        // needs one of its entries to be ENQUEUED.
        WeatherWidgetViews.enqueueUpdate(app, 60)
        val work = WorkManager.getInstance(app).getWorkInfosByTag(WidgetUpdateWorker::class.java.name).get()
        assertTrue(work.any { it.state == WorkInfo.State.ENQUEUED })
        // savedIntent is the Intent captured when the PendingIntent was built, so its component
        // names the receiver the tap goes to.
        val tap = shadowOf(EventBroadcastReceiver.createPendingIntent(app, "")).savedIntent
        assertEquals(EventBroadcastReceiver::class.java.name, tap.component!!.className)
    }

    /**
     * On the first install, while no session runs, the start-up module registers the widgets. Their keys are
     * hidden strings (""), so the 4x2 registration takes the place of the 4x3 one.
     */
    @Test
    fun firstInstallRegistersTheWidgets() {
        WidgetInitializer().onCreate(app, true)
        // NotifyUtil.widgets maps a key to a provider class name and its drawable. Both
        // registrations share one key, so the later 4x2 entry is the one that remains.
        assertEquals(WeAppWidgetProvider4x2::class.java.name to R.drawable.r2_, NotifyUtil.widgets[""])
    }

    /**
     * Each daily array in DAILY holds exactly one entry, so every per-day list the builder indexes
     * has a single day.
     */
    private companion object {
        /** One day of the daily forecast API's answer (the fields the forecast builder reads). */
        const val DAILY = """{"daily": {"skycon": [{"date": "2024-06-01T00:00+08:00", "value": "CLEAR_DAY"}],
            "temperature": [{"avg": 27.4, "max": 31.0, "min": 19.0}], "air_quality": {"aqi": [{"avg": {"chn": 42.0}}]},
            "wind": [{"avg": {"direction": 90.0, "speed": 12.0}}], "humidity": [{"avg": 0.6}],
            "precipitation": [{"avg": 0.0, "probability": 10.0}], "life_index": {"ultraviolet": [{"desc": "UV"}]},
            "visibility": [{"avg": 10.0}]}}"""
    }
}
