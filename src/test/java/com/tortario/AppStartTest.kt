package com.tortario

import android.os.Looper
import com.ip.av.EntryActivity
import com.mc.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndLauncherHandsOnToEntry() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ShellApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // the splash ad flow runs in between (the ad's display time, then the session wait)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        Robolectric.buildActivity(EntryActivity::class.java, next).create().start()
    }
}
