package com.norlatia.push

import android.content.Intent
import cn.jpush.android.service.JPushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** N2: the push SDK's message broadcast for this package resolves to the app's push receiver (manifest). */
@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest {

    @Test
    fun pushMessageBroadcastReachesTheReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(JPushMessageReceiver.ACTION_MESSAGE).addCategory(app.packageName).setPackage(app.packageName)
        val receivers = app.packageManager.queryBroadcastReceivers(intent, 0)
        assertEquals(listOf(JPushReceiver::class.java.name), receivers.map { it.activityInfo.name })
    }
}
