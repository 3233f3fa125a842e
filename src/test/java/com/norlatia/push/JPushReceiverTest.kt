package com.norlatia.push

import android.content.Intent
import app.core.modules.services.center.MessagingManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** N2: a push message broadcast reaches the app's push receiver (manifest), which hands it to the message centre. */
@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest {

    @Test
    fun pushMessageBroadcastReachesTheHandlers() {
        val app = RuntimeEnvironment.getApplication()
        val centre = MessagingManager.getInstance()
        // The message centre is one per process (tests share it): this test starts from none registered.
        (MessagingManager::class.java.getDeclaredField("handlers").apply { isAccessible = true }.get(centre) as MutableList<*>).clear()
        val got = mutableListOf<CustomMessage>()
        centre.addHandler { _, message -> got.add(message); false }

        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_MESSAGE).addCategory(app.packageName).setPackage(app.packageName)
            .putExtra("messageId", "m1").putExtra("title", "Rain").putExtra("message", "Rain from 15:00").putExtra("extra", "{}"))
        shadowOf(app.mainLooper).idle()
        assertEquals(listOf("m1 Rain Rain from 15:00 {}"), got.map { "${it.messageId} ${it.title} ${it.message} ${it.extra}" })
    }
}
