/*
 * Spends the whole daily quota of one event key, then checks that the next call is refused while a
 * different key can still be used.
 */
package app.dailyquota

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An event is let through at most DailyCounter.LIMIT times a day. */
@RunWith(RobolectricTestRunner::class)
class DailyQuotaTest {
    @Test
    fun quotaStopsAfterTheDailyLimit() {
        repeat(DailyCounter.LIMIT) { assertTrue(EventTracker.consumeQuota("share")) }
        assertFalse(EventTracker.consumeQuota("share"))
        // The refused call adds nothing, so the count stays at LIMIT.
        assertEquals(DailyCounter.LIMIT, DailyCounter.getCount("share"))
        assertTrue(DailyCounter.canUse("other"))
    }
}
