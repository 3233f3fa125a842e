/*
 * Starts DeepLinkActivity with a city extra. Nothing may be launched at once, but within 500 ms of
 * looper time it must start SplashActivity carrying the same extra and finish itself.
 */
package com.norlatia.launch

import android.content.Intent
import android.os.Looper
import com.mc.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The game shell's entry: after its privacy step it launches the app (launchTarget) with the link's extras. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    @Test
    fun entryLaunchesTheAppWithTheLinksExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java).putExtra("city", "Hangzhou")
        val screen = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        // The launch is posted rather than immediate, so nothing is started right after setup;
        // peek leaves the queue for the later read.
        assertNull(shadowOf(screen).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val target = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, target.component!!.className)
        // The extra put on the incoming intent must arrive unchanged on the outgoing one.
        assertEquals("Hangzhou", target.getStringExtra("city"))
        assertTrue(screen.isFinishing)
    }
}
