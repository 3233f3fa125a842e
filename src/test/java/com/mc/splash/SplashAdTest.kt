package com.mc.splash

import android.os.Looper
import android.view.ViewGroup
import app.ads.loader.AdCacheManager
import app.ads.loader.AdManager3
import app.ads.splash.AdSplashFragment
import com.ip.av.EntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher shows the splash ad (AdSplashFragment over its content) and hands on to EntryActivity once the ad closes. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun splashShowsItsAdThenHandsOnToEntry() {
        val app = RuntimeEnvironment.getApplication()
        AdCacheManager.get().setValue(AdManager3())
        shadowOf(Looper.getMainLooper()).idle() // the stand-in's ad config arrives, whatever an earlier test left
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val ad = splash.supportFragmentManager.fragments.filterIsInstance<AdSplashFragment>().single()
        assertTrue((ad.requireView() as ViewGroup).findViewById<ViewGroup>(com.pineapple.weather.R.id.splash_container).childCount > 0)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        // the ad closes after its display time, then the splash waits for the session (at most the configured delay,
        // 1 s where it is shorter; none here, where the network check asks for its service under a hidden name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(EntryActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
