package com.soldavex.push.wake

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each push wake-up screen reports the wake-up to the push SDK (type 8) and closes, on start and on a new intent. */
@RunWith(RobolectricTestRunner::class)
class PushWakeActivityTest {

    @Test
    fun reportsTheWakeUpAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        JPushInterface.WAKE_REPORTS.clear()
        val types = listOf<Class<out FragmentActivity>>(
            PushWakeActivityA::class.java, PushWakeActivityB::class.java, PushWakeActivityC::class.java)
        for (type in types) {
            val intent = Intent(app, type).putExtra("from", "push")
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(type as Class<FragmentActivity>, intent).create()
            assertTrue(controller.get().isFinishing)
            controller.newIntent(intent)
        }
        assertEquals(List(6) { 8 }, JPushInterface.WAKE_REPORTS)
    }
}
