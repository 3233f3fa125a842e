/*
 * Takes the single WallpaperStartupCallback from the application's module list, checks its
 * priority, and calls initialize outside and then inside the main process. The first call must
 * return normally. The second, made after ARouter is initialised, must throw HandlerException, and
 * LiveWallpaperManager.controller must still equal what it held before either call.
 */
package com.prisanex.startup

import app.binding.mapper3.LiveWallpaperManager
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.tortario.ShellApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The wallpaper start-up module (manifest module table) does nothing outside the main process; in the main
 * process it looks its picture provider up by route, and that route is a hidden string (the stand-in's ""), which
 * ARouter refuses: the wallpaper background is not built, and the live wallpaper keeps the one it had.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperStartupCallbackTest {

    @Test
    fun mainProcessStopsAtTheHiddenProviderRoute() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        // single() fails if the module list holds no WallpaperStartupCallback or more than one.
        val module = app.appComponent.getModules().filterIsInstance<WallpaperStartupCallback>().single()
        assertEquals(1, module.getPriority())
        // Captured before both calls, so the final check shows neither call replaced the
        // controller.
        val before = LiveWallpaperManager.controller

        // Made before ARouter.init, so the non-main call is shown to complete without the router.
        module.initialize(app, false)
        ARouter.init(app) // as BaseAppLauncher.onInitialize does in the main process
        assertThrows(HandlerException::class.java) { module.initialize(app, true) }
        assertEquals(before, LiveWallpaperManager.controller)
    }
}
