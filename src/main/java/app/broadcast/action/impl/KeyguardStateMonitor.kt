/*
 * Turns two screen broadcasts into NetworkEvents whose flag is true for a user unlock and false
 * for screen off, stamped with the action name and the current time.
 */
package app.broadcast.action.impl

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper4.NetworkEvent
import app.broadcast.action.api.WatcherContract

/** Screen off (inactive), or unlocked by the user (active). */
class KeyguardStateMonitor : WatcherContract {
    override fun addFilterAction(filter: IntentFilter) {
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
    }

    override fun matchesAction(action: String): Boolean = action == Intent.ACTION_SCREEN_OFF || action == Intent.ACTION_USER_PRESENT

    override fun parseState(intent: Intent): NetworkEvent =
        NetworkEvent(intent.action == Intent.ACTION_USER_PRESENT, intent.action.orEmpty(), System.currentTimeMillis())
}
