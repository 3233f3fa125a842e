/*
 * Turns the boot-completed broadcast into a network event.
 */
package app.broadcast.action.api

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper4.NetworkEvent

/** The device has finished starting: an active event. */
class StartupActionHandler : WatcherContract {
    override fun addFilterAction(filter: IntentFilter) = filter.addAction(Intent.ACTION_BOOT_COMPLETED)

    override fun matchesAction(action: String): Boolean = action == Intent.ACTION_BOOT_COMPLETED

    /**
     * Always active and stamped with the time of receipt; getting this broadcast needs the
     * RECEIVE_BOOT_COMPLETED permission.
     */
    override fun parseState(intent: Intent): NetworkEvent = NetworkEvent(true, Intent.ACTION_BOOT_COMPLETED, System.currentTimeMillis())
}
