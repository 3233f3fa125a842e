/*
 * Lets each broadcast kind declare its actions, set up and tear down anything extra, and convert
 * its intent into an event.
 */
package app.broadcast.action.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper4.NetworkEvent

/** One kind of broadcast the network event receiver listens to, and how it reads the state from it. */
interface WatcherContract {
    /** Adds the actions this handler listens to. */
    fun addFilterAction(filter: IntentFilter)

    /** Registers what else the handler needs besides the shared [receiver]. */
    fun register(context: Context, receiver: BroadcastReceiver) {}

    /**
     * Pairs with register; the default does nothing.
     */
    fun unregister(context: Context) {}

    /**
     * Used to pick the handler for the action an incoming broadcast carries.
     */
    fun matchesAction(action: String): Boolean

    /** The event the broadcast tells, or null when it tells none. */
    fun parseState(intent: Intent): NetworkEvent?
}
