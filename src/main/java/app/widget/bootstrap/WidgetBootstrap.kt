/*
 * Sets up widget refreshing as soon as the object is constructed: it starts FeedRepository,
 * registers ActionReceiver for one broadcast action, and observes location and feed-status
 * LiveData for the life of the process. Every trigger ends in WeatherWidgetViews.enqueueUpdate
 * with 0L, whether it is a matching broadcast, a new location or a status change.
 */
package app.widget.bootstrap

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.aqi.history.DailyAqiWrapper
import app.base.events.EventMarker
import app.feed.FeedRepository
import app.feed.LocationHelper
import app.startup.AppLogger
import app.startup.application
import com.zc.dc.ORIM as StringDecoder
import app.weather.location.GeoLocation
import app.widget.update.WeatherWidgetViews
import com.didi.drouter.annotation.Service
import com.zc.dc.ORIM

@Service(function = [EventMarker::class], cache = 2)
class WidgetBootstrap : EventMarker {

    /**
     * Declared above the init block on purpose: Kotlin runs property initializers and init blocks
     * in source order, so receiver is already set when init() registers it.
     */
    val receiver = ActionReceiver()

    init {
        init()
    }

    fun registerReceiver(context: Context) {
        IntentFilter().also { intentFilter ->
            intentFilter.addAction(ORIM.decrypt(ByteArray(0), 196))
            context.registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * observeForever must be called on the main thread, and LiveData hands an already-set value to
     * a new observer at once, so this can enqueue an update immediately.
     */
    fun init() {
        FeedRepository.start()
        val context = application
        registerReceiver(context)
        LocationHelper.getLocationLiveData().observeForever {
            context.onStatusChanged(it)
        }
        FeedRepository.statusLiveData.observeForever {
            context.onSettingChanged(it)
        }
    }

    class ActionReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            AppLogger.logDebug(
                "${ORIM.decrypt(
                    ByteArray(0),
                    213
                )}${intent.action}"
            )
            // Only the one decoded action enqueues an update; any other action is logged and
            // ignored.
            when (intent.action) {
                StringDecoder.decode(ByteArray(0), 3) -> WeatherWidgetViews.enqueueUpdate(
                    context,
                    0L
                )
                else -> {
                    // nothing to do.
                }
            }
        }
    }

    companion object {
        /**
         * Both helpers ignore their argument, so any emission, including a null status, just
         * queues a refresh.
         */
        private fun Application.onStatusChanged(it: GeoLocation) =
            WeatherWidgetViews.enqueueUpdate(this, 0L)


        private fun Application.onSettingChanged(it: DailyAqiWrapper?) =
            WeatherWidgetViews.enqueueUpdate(this, 0L)


    }
}
