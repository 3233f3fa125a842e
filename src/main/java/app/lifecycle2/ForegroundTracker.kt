/*
 * Singleton activity-lifecycle listener that records whether an activity of type TrackedActivity
 * has been resumed, and calls SyncManager.loadCached at that moment. Only onActivityResumed has a
 * body; every other callback is empty. Callers read the flag through isForeground on the instance
 * returned by getInstance.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.bridge.ui.SyncManager
import app.cache2.TrackedActivity
import com.zc.dc.ORIM
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {

    private var foreground = AtomicBoolean(false)

    companion object {

        @JvmField
        val TAG: String = ORIM.decrypt(byteArrayOf(), 139)

        // Created on the first getInstance call; Kotlin's default lazy is synchronized, so
        // concurrent callers receive the same instance.
        private val instanceLazy: Lazy<ForegroundTracker> = lazy { ForegroundTracker() }

        @JvmStatic
        fun getInstance(): ForegroundTracker {
            return resolveInstance()
        }

        private fun resolveInstance() = instanceLazy.value
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Only the first resume of a tracked activity sets the flag; it is never reset
        if (!foreground.get() && activity is TrackedActivity) {
            foreground.set(true)
            // Cached loading is triggered only on the resume that flips the flag from false to
            // true.
            SyncManager.loadCached()
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    fun isForeground() = foreground.get()
}
