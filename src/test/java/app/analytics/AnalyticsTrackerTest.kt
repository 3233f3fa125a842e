/*
 * Checks that reports sent through DelegatingLogSender reach the analytics hub and appear as
 * UMGameAgent calls from a loaded adapter module. The hub is a process-wide singleton, so the test
 * reads its private module list by reflection. It records the list's size before each test and
 * afterwards removes anything added past that size, so a module loaded here does not stay for
 * other tests.
 */
package app.analytics

import analytics.bridge.AnalyticsHub
import android.content.Context
import app.log.sender.DelegatingLogSender
import com.umeng.analytics.game.UMGameAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's log sender hands every report (the start's one-time install report among them) to the analytics tracker. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private val hubModules = AnalyticsHub::class.java.getDeclaredField("modules").apply { isAccessible = true }
        .get(AnalyticsHub.getInstance()) as MutableList<*>
    private var modulesBefore = 0

    @Before
    fun rememberHubModules() { modulesBefore = hubModules.size }

    /**
     * Removes entries from the end until the list is back to the size recorded before the test.
     */
    @After
    fun dropAddedHubModules() { while (hubModules.size > modulesBefore) hubModules.removeAt(hubModules.size - 1) }

    @Test
    fun reportsThroughTheLogSenderReachTheAnalyticsHub() {
        val hub = AnalyticsHub.getInstance()
        val load = AnalyticsHub::class.java.getDeclaredMethod("loadModule", String::class.java, Context::class.java)
        load.isAccessible = true
        // Loads the adapter module only if the hub does not already hold one of that class, so a
        // repeated run adds no second copy. loadModule is private, so it is called by reflection.
        if (hubModules.none { it!!.javaClass.name == "com.syleren.UmengAdapter" }) {
            load.invoke(AnalyticsHub.getInstance(), "com.syleren.UmengAdapter", RuntimeEnvironment.getApplication())
        }
        UMGameAgent.calls.clear()
        val pending = AnalyticsHub::class.java.getDeclaredField("pendingEvents").apply { isAccessible = true }.get(hub) as List<*>
        val queued = pending.size

        val sender = DelegatingLogSender.FACTORY.createSender()
        sender.send("install")
        sender.setChannel(3)
        sender.setTimeout(4)
        sender.setRetries(5)

        // Each sender call appears as one agent call carrying its number: channel 3 as startLevel,
        // timeout 4 as failLevel and retries 5 as finishLevel.
        assertEquals(listOf("startLevel [3]", "failLevel [4]", "finishLevel [5]"), UMGameAgent.calls)
        assertTrue(pending.size > queued || pending.isEmpty()) // queued for the hub's event thread (or already taken)
    }
}
