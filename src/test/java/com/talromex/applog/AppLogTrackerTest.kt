package com.talromex.applog

import com.bytedance.applog.AppLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The AppLog tracker reads its app code from the meta-data under a hidden name (the stand-in's ""), which no
 * manifest entry can carry: it finds none, so the AppLog SDK is not started and the page events are not handed on.
 */
@RunWith(RobolectricTestRunner::class)
class AppLogTrackerTest {

    @Test
    fun noAppCodeLeavesTheSdkUnstarted() {
        AppLog.CALLS.clear()
        val tracker = AppLogTracker()
        assertTrue(tracker.init(RuntimeEnvironment.getApplication()))
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        tracker.onResume(activity)
        tracker.onPause(activity)
        assertEquals(emptyList<String>(), AppLog.CALLS)
    }
}
