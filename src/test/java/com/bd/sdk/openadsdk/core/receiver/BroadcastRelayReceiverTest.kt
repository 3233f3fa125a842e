/*
 * Registers a local receiver for the relay's action, sends an explicit broadcast to
 * BroadcastRelayReceiver and counts what arrives locally.
 */
package com.bd.sdk.openadsdk.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The relay receiver: a broadcast sent to it is re-sent as a local broadcast. */
@RunWith(RobolectricTestRunner::class)
class BroadcastRelayReceiverTest {
    @Test
    fun broadcastIsRelayedLocally() {
        val app = RuntimeEnvironment.getApplication()
        val relayed = mutableListOf<Intent>()
        // the local action as the relay names it
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                relayed += intent
            }
        }, IntentFilter(""))
        // setClass makes the broadcast explicit, so only the relay receives it, and the local
        // receiver can only be reached through the relay's re-send.
        app.sendBroadcast(Intent().setClass(app, BroadcastRelayReceiver::class.java))
        // Idling the main looper delivers the system broadcast and then the local one the relay
        // sends.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, relayed.size)
    }
}
