/*
 * Runs SdkInitializer through AppLifecycleCallback's attach and create stages against the
 * Robolectric application. It then checks what was wired up: a task service in AdCacheManager, a
 * ForegroundTracker among ActivityTracker's callbacks, and an event path by which a closed ad adds
 * a job to JobQueue.
 */
package com.app.bridge2

import ad.manager.AdRequest
import android.app.Activity
import app.ad.binding.ActivityTracker
import app.ads.loader.AdCacheManager
import app.ads.loader.JobQueue
import app.ads.loader.SdkConfig
import app.cache2.TrackedActivity
import app.lifecycle2.ForegroundTracker
import app.plugin.loader.AppLifecycleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ad SDK's start-up module, run by the start-up chain's stages as the main process runs them (at run time the
 * process name is a hidden string and the chain takes the process for a secondary one, where the module does nothing).
 */
@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    /**
     * Implements TrackedActivity, so the foreground tracker is handed a page of that kind when it
     * resumes.
     */
    class TrackedPage : Activity(), TrackedActivity

    @Test
    fun startUpWiresForegroundTrackingEventLoggingAndTheDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        val modules = listOf(SdkInitializer())
        // attach runs before create, in the order the chain's stages keep.
        AppLifecycleCallback.attach(modules, app, app, true)
        AppLifecycleCallback.create(modules, app, true)

        assertNotNull(AdCacheManager.get().getTaskService())
        val tracker = ActivityTracker.getInstanceLazy().callbacks.filterIsInstance<ForegroundTracker>().first()
        tracker.onActivityResumed(Robolectric.buildActivity(TrackedPage::class.java).setup().get())
        assertTrue(tracker.isForeground())

        // The event logger now hears the ad layer: a closed ad of a cached slot leaves a reload job.
        SdkConfig.getInstance().addPath("-cache")
        // The count is measured against its current value because JobQueue is a shared singleton
        // that earlier work may already have filled.
        val before = JobQueue.getInstance().pendingCount()
        AdRequest("home-cache", "", "any", "", "p").notifyClosed()
        assertEquals(before + 1, JobQueue.getInstance().pendingCount())
    }
}
