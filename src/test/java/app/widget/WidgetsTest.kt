package app.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.notify.core.NotifyUtil
import app.widget.update.WeatherWidgetViews
import app.widget.update.WidgetInitializer
import app.widget.update.WidgetUpdateWorker
import com.pineapple.weather.R
import com.selradex.deskwidget.EventBroadcastReceiver
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x2
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** W1: the launcher's update draws the 4x2 clock and the 4x3 forecast widget from WeatherWidgetViews. */
    @Test
    fun providersDrawTheClockAndTheForecast() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val clock = widgets.createWidget(WeAppWidgetProvider4x2::class.java, R.layout.vt4)
        val forecast = widgets.createWidget(WeAppWidgetProvider4x3::class.java, R.layout.uf3)
        assertTrue(widgets.getViewFor(clock).findViewById<TextView>(R.id.tc8).text.contains(":"))
        assertTrue(widgets.getViewFor(forecast).findViewById<TextView>(R.id.c2t).text.contains(":"))
    }

    /** W2: a widget refresh is one unique, delayed work of WidgetUpdateWorker; a widget's tap goes to its receiver. */
    @Test
    fun refreshIsQueuedAndTapsReachTheReceiver() {
        WeatherWidgetViews.enqueueUpdate(app, 60)
        val work = WorkManager.getInstance(app).getWorkInfosByTag(WidgetUpdateWorker::class.java.name).get()
        assertTrue(work.any { it.state == WorkInfo.State.ENQUEUED })
        val tap = shadowOf(EventBroadcastReceiver.createPendingIntent(app, "")).savedIntent
        assertEquals(EventBroadcastReceiver::class.java.name, tap.component!!.className)
    }

    /**
     * S11: on the first install, while no session runs, the start-up module registers the widgets. Their keys are
     * hidden strings (""), so the 4x2 registration takes the place of the 4x3 one.
     */
    @Test
    fun firstInstallRegistersTheWidgets() {
        WidgetInitializer().onCreate(app, true)
        assertEquals(WeAppWidgetProvider4x2::class.java.name to R.drawable.r2_, NotifyUtil.widgets[""])
    }
}
