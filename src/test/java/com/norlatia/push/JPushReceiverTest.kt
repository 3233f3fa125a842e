/*
 * Sends a push message broadcast to the app's own package and follows it along MessagingManager's
 * handler list in registration order. A recording handler added first returns false, so the
 * message continues. MessagingInitializer then registers its handler, and a recording handler
 * added last must see nothing. The list is reached through the private handlers field by
 * reflection and cleared on entry and exit.
 */
package com.norlatia.push

import android.content.Intent
import app.core.modules.services.center.MessagingManager
import cn.jpush.android.api.CustomMessage
import com.fenvaria.push.MessagingInitializer
import cn.jpush.android.service.JPushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message broadcast reaches the app's push receiver (manifest), which hands it to the message centre's
 * handlers in turn: PushMessageHandler, registered by the start-up, takes it.
 */
@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest {

    @Test
    fun pushMessageBroadcastReachesTheHandlers() {
        val app = RuntimeEnvironment.getApplication()
        val centre = MessagingManager.getInstance()
        // The message centre is one per process (tests share it): this test starts and ends with none registered.
        val handlers = MessagingManager::class.java.getDeclaredField("handlers").apply { isAccessible = true }.get(centre) as MutableList<*>
        handlers.clear()
        val got = mutableListOf<CustomMessage>()
        // Returning false passes the message on, so the handlers after this one are still asked.
        centre.addHandler { _, message -> got.add(message); false }
        MessagingInitializer().onAttach(app, app, true) // the start-up registers PushMessageHandler
        val later = mutableListOf<CustomMessage>()
        centre.addHandler { _, message -> later.add(message); true }

        // The category and package limit delivery to this app's receiver; the four extras are the
        // fields compared below.
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_MESSAGE).addCategory(app.packageName).setPackage(app.packageName)
            .putExtra("messageId", "m1").putExtra("title", "Rain").putExtra("message", "Rain from 15:00").putExtra("extra", "{}"))
        // Broadcast delivery happens on the main looper, so it must be idled before the checks.
        shadowOf(app.mainLooper).idle()
        assertEquals(listOf("m1 Rain Rain from 15:00 {}"), got.map { "${it.messageId} ${it.title} ${it.message} ${it.extra}" })
        assertEquals(emptyList<CustomMessage>(), later) // PushMessageHandler took it
        handlers.clear()
    }
}
