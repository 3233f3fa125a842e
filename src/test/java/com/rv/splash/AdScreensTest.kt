package com.rv.splash

import android.app.Activity
import app.ads.loader.AdCacheManager
import app.ads.loader.AdManager3
import app.ads.popup.AppLauncher
import app.net.session.ActionType
import com.ng.adpage.AdPageActivity
import app.databinding.mapper.WeatherDataBinderMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher starts the full-screen ad sequence and the page ad; both screens stop at setContentView,
 * because the data-binding mapper compares layout haw.xml's root tag with a hidden string ("" at run time).
 */
@RunWith(RobolectricTestRunner::class)
class AdScreensTest {
    @Test
    fun launcherStartsTheAdScreensWhichStopAtTheirBinding() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdCacheManager.get().setValue(AdManager3()) // the stand-in holding ads, whatever an earlier test left
        AppLauncher.startAll(host, "slot-a", "slot-b")
        AppLauncher.launchByName(host, "page")
        val started = listOf(shadowOf(host).nextStartedActivity, shadowOf(host).nextStartedActivity).reversed()
        assertEquals(listOf(AdSplashActivity::class.java.name, AdPageActivity::class.java.name), started.map { it.component!!.className })

        val stops = listOf(
            runCatching { Robolectric.buildActivity(AdSplashActivity::class.java, started[0]).create() },
            runCatching { Robolectric.buildActivity(AdPageActivity::class.java, started[1]).create() })
        stops.forEach { stop ->
            val error = stop.exceptionOrNull()!!
            assertTrue(error is IllegalArgumentException)
            assertEquals("layout/haw_0", error.message) // the layout's root tag, refused by the mapper
            assertTrue(error.stackTrace.any { it.className == WeatherDataBinderMapper::class.java.name })
            assertTrue(error.stackTrace.any { it.methodName == "setContentView" })
        }
    }

    /** A page whose ad is not cached is not opened (the default launch uses the cache): the caller is told NOT_READY. */
    @Test
    fun launchOfAnUncachedPageTellsNotReadyAndOpensNoPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdCacheManager.get().setValue(AdManager3(hasAds = false)) // the stand-in holding no ad
        try {
            val told = mutableListOf<ActionType>()
            assertFalse(AppLauncher.launchByName(host, "uncached-page") { told += it.meta })
            assertEquals(listOf(ActionType.NOT_READY), told)
            assertNull(shadowOf(host).nextStartedActivity)
        } finally {
            AdCacheManager.get().setValue(AdManager3())
        }
    }
}
