/*
 * Maps airplane-mode broadcasts to network events.
 */
package app.broadcast.action.api

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper4.NetworkEvent

/** Airplane mode switched: active when it is off again. */
class SettingsWatcher : WatcherContract {
    override fun addFilterAction(filter: IntentFilter) = filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)

    override fun matchesAction(action: String): Boolean = action == Intent.ACTION_AIRPLANE_MODE_CHANGED

    /**
     * The state extra is true when airplane mode turns on; it is negated, so a missing extra reads
     * as false and the event is active.
     */
    override fun parseState(intent: Intent): NetworkEvent =
        NetworkEvent(!intent.getBooleanExtra("state", false), Intent.ACTION_AIRPLANE_MODE_CHANGED, System.currentTimeMillis())
}
