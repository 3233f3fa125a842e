/*
 * A 4x3 home-screen widget provider that follows the same flow as the 4x2 one but renders forecast
 * views. Updates fill each id with those views, and enabling queues an update. Deletion first
 * writes a log entry and then sends null views to the deleted ids.
 */
package com.selradex.deskwidget.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import app.home.common.widget.BaseWidgetProvider
import app.startup.AppLogger
import app.widget.update.WeatherWidgetViews
import com.pineapple.weather.R
import com.zc.dc.ORIM

class WeAppWidgetProvider4x3 : BaseWidgetProvider() {

    val renderer = WeatherWidgetViews()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The base onUpdate runs first, and then each id is overwritten with freshly built
        // forecast views.
        appWidgetIds.forEach { appWidgetId ->
            appWidgetManager.updateAppWidget(appWidgetId, renderer.buildForecastViews(context))
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // The log call comes before the API check, so the entry is written even on versions where
        // no views are pushed.
        AppLogger.I(ORIM.decrypt(byteArrayOf(), 53), ORIM.decrypt(byteArrayOf(), 192))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // appWidgetIds may be null and is passed to updateAppWidget unchanged.
            context.getSystemService(AppWidgetManager::class.java)?.updateAppWidget(appWidgetIds, null)
        }
    }

    override fun getPreviewResId(): Int {
        return R.drawable.v16
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context ?: return
        // No update is queued when the system passes a null context.
        WeatherWidgetViews.enqueueUpdate(context, 60)
    }

    override fun onDisabled(context: Context?) {
        // This only delegates to BaseWidgetProvider.
        super.onDisabled(context)
    }
}
