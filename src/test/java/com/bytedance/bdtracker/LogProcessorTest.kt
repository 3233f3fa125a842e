/*
 * Builds a d with m set, passes it to l1, and then searches Robolectric's captured log for that
 * value in brackets.
 */
package com.bytedance.bdtracker

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The AppLog log processor: a processor made for an engine logs its start with the engine's app id. */
@RunWith(RobolectricTestRunner::class)
class LogProcessorTest {
    @Test
    fun processorLogsItsStartWithTheAppId() {
        l1(d().apply { m = "app-42" })
        // ShadowLog keeps every android.util.Log call made during the test.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("[app-42]") })
    }
}
