/*
 * Turns the system connectivity broadcast into a NetworkEvent. It registers the action on a filter
 * and recognises it by its action string. It then reads the intent into a connected flag, the
 * action name and the time of receipt.
 */
package app.broadcast.action.impl

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.binding.mapper4.NetworkEvent
import app.broadcast.action.api.WatcherContract

/** Connectivity changed: active while a network is connected. */
class DefaultActionHandler : WatcherContract {
    @Suppress("DEPRECATION")
    override fun addFilterAction(filter: IntentFilter) = filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

    @Suppress("DEPRECATION")
    override fun matchesAction(action: String): Boolean = action == ConnectivityManager.CONNECTIVITY_ACTION

    @Suppress("DEPRECATION")
    override fun parseState(intent: Intent): NetworkEvent = NetworkEvent(
        !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false),
        ConnectivityManager.CONNECTIVITY_ACTION,
        System.currentTimeMillis()
    )
}
