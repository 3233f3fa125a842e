package app.activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities of the process, registered once by the start-up chain. [isChecking] is set while
 * the user is away on a page the settings screen opened (its checks are then paused).
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    @Volatile
    var isChecking: Boolean = false

    private var registered = false
    var startedCount: Int = 0
        private set
    var currentActivity: Activity? = null
        private set

    @Synchronized
    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    val isForeground: Boolean get() = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { startedCount++ }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { if (startedCount > 0) startedCount-- }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) { if (currentActivity === activity) currentActivity = null }

    companion object {
        private val instance by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstanceLazy(): ActivityTracker = instance
    }
}
