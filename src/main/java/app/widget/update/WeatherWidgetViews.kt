/*
 * Builds the RemoteViews for two layouts and schedules their background refresh. Each builder
 * takes the current clock time from one Calendar snapshot. It then reads the location and
 * daily-forecast values already held in LocationHelper and FeedRepository LiveData without waiting
 * for new data, so any missing value leaves the layout's own placeholder in place. The forecast
 * builder passes its whole forecast list to fillForecastRows, which uses the small per-day helpers
 * to fill fixed row views. enqueueUpdate sits apart in the companion object and hands a
 * WidgetUpdateWorker request to WorkManager under one unique name.
 */
package app.widget.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.aqi.history.DailyAqiWrapper
import app.binding.mapper.DateUtils
import app.feed.FeedRepository
import app.feed.LocationHelper
import app.location.state.ForecastBuilder
import com.zc.dc.ORIM as StringDecoder
import app.weather.forecast.DailyForecast
import app.weather.info.WeatherInfo
import app.weather.location.GeoLocation
import com.selradex.deskwidget.EventBroadcastReceiver
import com.pineapple.weather.R
import com.zc.dc.ORIM
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WeatherWidgetViews {
    /**
     * Builds the clock layout from one Calendar snapshot so that time and date agree; weather and
     * place are filled only when cached data exists.
     */
    fun buildClockViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.vt4)
        val cal = Calendar.getInstance()
        // HOUR_OF_DAY gives a value from 0 to 23, which is formatted with the pattern returned by
        // StringDecoder.decode.
        val hour = String.format(
            StringDecoder.decode(
                byteArrayOf(),
                69
            ), cal.get(Calendar.HOUR_OF_DAY)
        )
        val minute = String.format(
            ORIM.decrypt(
                byteArrayOf(),
                221
            ), cal.get(Calendar.MINUTE)
        )
        views.setTextViewText(R.id.tc8, "$hour:$minute")
        val day = String.format(
            ORIM.decrypt(
                byteArrayOf(),
                136
            ), cal.get(Calendar.DAY_OF_MONTH)
        )
        // Calendar.MONTH counts from zero, so the +1 turns March (2) into 3; the label then joins
        // month and day with a slash.
        val month = String.format(
            ORIM.decrypt(
                byteArrayOf(),
                206
            ), cal.get(Calendar.MONTH) + 1
        )
        views.setTextViewText(R.id.g6t, "$month/$day")
        views.setTextViewText(R.id.oxx, WeatherInfo.getDateLabel(cal, false))
        // getValue() returns the last posted value, or null if nothing has been posted; then the
        // icon, condition and temperature views keep what the layout defines.
        val status = FeedRepository.statusLiveData.getValue() as DailyAqiWrapper?
        if (status != null) {
            val daily = status.daily
            if (daily != null) {
                val weatherForecasts = ForecastBuilder.buildForecasts(daily)
                // Only the first entry is read, so buildForecasts must return at least one item
                // whenever daily is non-null.
                val first = weatherForecasts[0]
                views.setImageViewResource(
                    R.id.n5u,
                    WeatherInfo.getIconRes(first.weatherCode.toString())
                )
                views.setTextViewText(R.id.w0n, first.weatherName)
                // Concatenating with an empty string turns the average temperature into plain text
                // with no unit added.
                views.setTextViewText(R.id.dl4, ("" + first.tempAvg))
            }
        }
        val loc = LocationHelper.getLocationLiveData().getValue() as GeoLocation?
        if (loc != null) {
            views.setTextViewText(R.id.ch_, loc.name)
        }
        // From Android 12 (API 31, S) a PendingIntent must declare its mutability, so
        // FLAG_IMMUTABLE is used there; older versions use FLAG_UPDATE_CURRENT, which replaces the
        // extras of a matching existing PendingIntent.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // The action is the package name followed by a decoded suffix, so the launch goes to the
        // activity that declares that action.
        val launch = Intent(
            context.packageName + ORIM.decrypt(
                byteArrayOf(),
                20
            )
        )
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The system identifies this PendingIntent by request code 3044 together with the intent.
        views.setOnClickPendingIntent(
            R.id.obz,
            PendingIntent.getActivity(context, 3044, launch, flags)
        )
        return views
    }

    fun buildForecastViews(context: Context): RemoteViews {
        // The SDK level is read once here and reused for the PendingIntent flags near the end.
        val sdkFlags = Build.VERSION.SDK_INT
        val views = RemoteViews(context.packageName, R.layout.uf3)
        val cal = Calendar.getInstance()
        val hour = String.format(
            ORIM.decrypt(
                byteArrayOf(),
                223
            ), cal.get(Calendar.HOUR_OF_DAY)
        )
        val minute = String.format(
            ORIM.decrypt(
                byteArrayOf(),
                231
            ), cal.get(Calendar.MINUTE)
        )
        views.setTextViewText(R.id.c2t, "$hour:$minute")
        val loc = LocationHelper.getLocationLiveData().getValue() as GeoLocation?
        if (loc != null) {
            views.setTextViewText(R.id.ch_, loc.name)
        }
        val status = FeedRepository.statusLiveData.getValue() as DailyAqiWrapper?
        if (status != null) {
            val daily = status.daily
            // The date labels, the forecast rows and the EventBroadcastReceiver click are set only
            // when daily data is present.
            if (daily != null) {
                val weatherForecasts = ForecastBuilder.buildForecasts(daily)
                val today = weatherForecasts[0]
                views.setTextViewText(R.id.dl4, ("" + today.tempAvg))
                views.setTextViewText(R.id.w0n, today.weatherName)
                views.setImageViewResource(
                    R.id.n5u,
                    WeatherInfo.getIconRes(today.weatherCode.toString())
                )
                // Both the date text and the weekday come from today's date, which must be
                // non-null or the !! throws.
                views.setTextViewText(
                    R.id.g6t,
                    DateUtils.formatDate(today.date!!.getTime(), ORIM.decrypt(byteArrayOf(), 22))
                )
                views.setTextViewText(
                    R.id.oxx,
                    DateUtils.getWeekdayName(today.date.getTime())
                )
                fillForecastRows(views, weatherForecasts)
                views.setOnClickPendingIntent(
                    R.id.ynl,
                    EventBroadcastReceiver.createPendingIntent(
                        context,
                        StringDecoder.decode(
                            byteArrayOf(),
                            203
                        )
                    )
                )
            }
        }
        val flags =
            if (sdkFlags >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val launch = Intent(
            context.packageName + StringDecoder.decode(
                byteArrayOf(),
                24
            )
        )
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        views.setOnClickPendingIntent(
            R.id.ynl,
            PendingIntent.getActivity(context, 3044, launch, flags)
        )
        return views
    }

    /**
     * Throws through !! on a null day; the numeric weather code is turned into a string key for
     * WeatherInfo.getIconRes.
     */
    fun getIconResource(day: DailyForecast?): Int {
        return WeatherInfo.getIconRes(day!!.weatherCode.toString())
    }

    /**
     * Puts the high first, then a decoded separator, then the low; for tempHigh 25 and tempLow 17
     * the text is "25", the separator, then "17".
     */
    fun getTemperatureText(day: DailyForecast?): String {
        return "" + day!!.tempHigh + ORIM.decrypt(
            byteArrayOf(),
            106
        ) + day.tempLow
    }

    /**
     * Formats the day's date with a decoded pattern, and date must be non-null.
     */
    fun getDayLabel(day: DailyForecast): String? {
        return DateUtils.formatDate(day.date!!.getTime(), ORIM.decrypt(byteArrayOf(), 211))
    }

    // Entry 0 is shown separately; entries 1 to 4 fill the forecast rows.
    fun fillForecastRows(views: RemoteViews, forecasts: List<DailyForecast>) {
        val count = forecasts.size
        // The loop returns once index 4 is written, so a ten-entry list stops there; a three-entry
        // list sets only the rows for indices 1 and 2 and leaves the others unchanged.
        for (i in 0..<count) {
            val item = forecasts[i]
            if (i == 1) {
                views.setTextViewText(R.id.hzo, getDayLabel(item))
                views.setTextViewText(R.id.hky, getTemperatureText(item))
                views.setImageViewResource(R.id.u3t, getIconResource(item))
            }
            if (i == 2) {
                views.setTextViewText(R.id.kti, getDayLabel(item))
                views.setTextViewText(R.id.vgy, getTemperatureText(item))
                views.setImageViewResource(R.id.m3q, getIconResource(item))
            }
            if (i == 3) {
                views.setTextViewText(R.id.h9r, getDayLabel(item))
                views.setTextViewText(R.id.gha, getTemperatureText(item))
                views.setImageViewResource(R.id.a1d, getIconResource(item))
            }
            if (i == 4) {
                views.setTextViewText(R.id.dsr, getDayLabel(item))
                views.setTextViewText(R.id.d4a, getTemperatureText(item))
                views.setImageViewResource(R.id.tau, getIconResource(item))
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun enqueueUpdate(context: Context, delaySeconds: Long) {
            val builder: OneTimeWorkRequest.Builder =
                OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java)
            // A delay of zero or less skips setInitialDelay, so the worker may run as soon as
            // WorkManager allows.
            if (delaySeconds > 0L) {
                builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            }
            // Linear backoff multiplies 10 s by the attempt count, so retries after failures wait
            // about 10 s, 20 s, 30 s and so on.
            builder.setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000L,
                TimeUnit.MILLISECONDS
            )
            builder.addTag(
                ORIM.decrypt(
                    byteArrayOf(),
                    154
                )
            )
            val request: OneTimeWorkRequest = builder.build()
            // REPLACE cancels any pending or running work with the same unique name, so repeated
            // calls collapse into the latest request and its delay starts over.
            WorkManager.getInstance(context).enqueueUniqueWork(
                StringDecoder.decode(
                    byteArrayOf(),
                    217
                ), ExistingWorkPolicy.REPLACE, request
            )
        }
    }
}
