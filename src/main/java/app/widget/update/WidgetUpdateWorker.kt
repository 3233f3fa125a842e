/*
 * A WorkManager ListenableWorker that redraws every placed 4x3 and 4x2 widget. startWork bridges a
 * coroutine on Dispatchers.Default to the returned future through a CallbackToFutureAdapter
 * completer. update sets the completer's result from the two per-size counts and then builds the
 * clock views.
 */
package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.startup.application
import com.zc.dc.ORIM as StringDecoder
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x2
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x3
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WidgetUpdateWorker(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    init {
        // Reads application when the worker is built; the value is discarded.
        application
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            launchUpdate(completer)
        }
    }

    private fun launchUpdate(completer: CallbackToFutureAdapter.Completer<Result>): Job {
        val appContext = applicationContext
        // The job runs in GlobalScope, outside any worker scope; getFuture uses the returned Job
        // only as a debug tag.
        return GlobalScope.launch(Dispatchers.Default) {
            update(appContext, completer)
        }
    }

    private fun update(
        context: Context,
        completer: CallbackToFutureAdapter.Completer<Result>
    ): Boolean {
        val updatedId4x3 = updateWidgets4x3(context)
        val updatedId4x2 = updateWidgets4x2(context)
        // Retry happens only when both sizes failed mid-update (-1 each), since 0 means none
        // placed. Example: 4x3 returns 2 and 4x2 returns 0, so the work succeeds.
        if (updatedId4x3 < 0 && updatedId4x2 < 0) {
            completer.set(Result.retry())
        } else {
            completer.set(Result.success())
            WeatherWidgetViews().buildClockViews(context)
        }
        // The Boolean result is always false and the caller ignores it.
        return false
    }

    /**
     * Returns 0 when no widgets exist or the id lookup throws, -1 when any updateAppWidget call
     * throws, and otherwise the number of ids; fresh views are built for each id.
     */
    fun updateWidgets4x3(context: Context): Int {
        val app = AppWidgetManager.getInstance(context)
        var ids = try {
            app.getAppWidgetIds(ComponentName(context, WeAppWidgetProvider4x3::class.java))
        } catch (e: Exception) {
            IntArray(0)
        }
        if (ids.size == 0) {
            return 0
        }
        val views = WeatherWidgetViews()

        var num = -1
        try {
            for (id in ids) {
                app.updateAppWidget(id, views.buildForecastViews(context))
            }
            num = ids.size
        } catch (e: Exception) {
        }
        return num
    }

    /**
     * Same counting as updateWidgets4x3 but for the 4x2 provider; it also fills each widget from
     * buildForecastViews.
     */
    fun updateWidgets4x2(context: Context): Int {
        val app = AppWidgetManager.getInstance(context)
        var ids = try {
            app.getAppWidgetIds(ComponentName(context, WeAppWidgetProvider4x2::class.java))
        } catch (e: Exception) {
            IntArray(0)
        }
        if (ids.size == 0) {
            return 0
        }
        val views = WeatherWidgetViews()

        var num = -1
        try {
            for (id in ids) {
                app.updateAppWidget(id, views.buildForecastViews(context))
            }
            num = ids.size
        } catch (e: Exception) {
        }
        return num
    }

    companion object {
        private val TAG = StringDecoder.decode(ByteArray(0), 52)
    }
}
