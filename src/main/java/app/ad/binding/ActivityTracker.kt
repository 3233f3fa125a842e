/*
 * Tracks the app's activities through Application lifecycle callbacks and tracks whole-process
 * foreground state through ProcessLifecycleOwner. Nothing is recorded until register is called
 * with the Application. After that, each activity event updates the created set, the resumed set
 * and the current activity, is logged through SharedValue.info, and is then forwarded to every
 * listener in callbacks in insertion order. A single shared instance is reached through the
 * companion object.
 */
package app.ad.binding

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.netinfo.SharedValue
import com.zc.dc.ORIM as StringDecoder

/**
 * The constructor is private, so the lazy companion instance is the only one.
 */
class ActivityTracker private constructor() {

    /**
     * This is set on resume. On stop or destroy it is cleared only if it still points at that
     * activity. For example, if A resumes, then B resumes (current is B), then A stops, current
     * stays B.
     */
    private var currentActivityField: Activity? = null
    @Volatile var isChecking = false
    fun currentActivity() = currentActivityField

    private val callbacksList = ArrayList<Application.ActivityLifecycleCallbacks>()
    /**
     * This exposes the backing list itself, so callers add listeners by mutating it. Listeners run
     * after the tracker's own sets have been updated for the event.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> get() = callbacksList

    // foreground/background state of the whole process
    private val foregroundState = MutableLiveData(false)
    val foreground: LiveData<Boolean> = foregroundState
    /**
     * This is true only when the LiveData holds true, and it starts false.
     */
    val isForeground: Boolean get() = foreground.value == true

    private val createdActivities = ArraySet<Activity>()
    private val resumedActivities = ArraySet<Activity>()

    /**
     * These return copies, so callers can iterate them while the sets keep changing.
     */
    fun listResumedActivities(): List<Activity> = resumedActivities.toList()
    fun listCreatedActivities(): List<Activity> = createdActivities.toList()

    /**
     * Each call adds another pair of observers, so calling it twice would record and forward every
     * event twice.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }

    @Suppress("unused")
    inner class ForegroundObserver : LifecycleObserver {

        /**
         * The process ON_START fires when the first activity of the app starts.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            SharedValue.info(com.zc.dc.ORIM.decrypt(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 186))
            // LiveData.setValue must run on the main thread, which is where the process lifecycle
            // dispatches its events.
            foregroundState.value = true
        }

        /**
         * The process ON_STOP arrives a short while after the last activity stops, so quick
         * activity switches do not report a background state.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            SharedValue.info(com.zc.dc.ORIM.decrypt(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 102))
            foregroundState.value = false
        }
    }

    inner class ActivityCallbacks: Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            SharedValue.info(com.zc.dc.ORIM.decrypt(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 140) + activity)
            createdActivities.add(activity)
            callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            SharedValue.info(StringDecoder.decode(byteArrayOf(), 211), com.zc.dc.ORIM.decrypt(byteArrayOf(), 119) + activity)
            if(currentActivityField == activity)
                currentActivityField = null
            createdActivities.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            SharedValue.info(StringDecoder.decode(byteArrayOf(), 72), com.zc.dc.ORIM.decrypt(byteArrayOf(), 252) + activity)
            currentActivityField = activity
            // Activities leave this set on stop rather than on pause, so a paused but still
            // visible activity still counts as resumed.
            resumedActivities.add(activity)
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            SharedValue.info(StringDecoder.decode(byteArrayOf(), 70), com.zc.dc.ORIM.decrypt(byteArrayOf(), 149) + activity)
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            SharedValue.info(StringDecoder.decode(byteArrayOf(), 14), StringDecoder.decode(byteArrayOf(), 53) + activity)
            if(currentActivityField == activity)
                currentActivityField = null
            resumedActivities.remove(activity)
            callbacks.forEach { it.onActivityStopped(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            SharedValue.info(com.zc.dc.ORIM.decrypt(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 9) + activity)
            callbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }
        }

        override fun onActivityStarted(activity: Activity) {
            SharedValue.info(StringDecoder.decode(byteArrayOf(), 62), com.zc.dc.ORIM.decrypt(byteArrayOf(), 3) + activity)
            callbacks.forEach { it.onActivityStarted(activity) }
        }
    }

    /**
     * This finishes every created activity except me, and with the default null it finishes all of
     * them. finish only requests it, and each entry leaves createdActivities when its destroy
     * callback arrives.
     */
    fun finishOtherActivities(me: Activity? = null) {
        createdActivities.forEach { activity ->
            if(me != activity)
                activity.finish()
        }
    }

    companion object {
        // singleton
        @JvmStatic val instance by lazy { ActivityTracker() }

        /**
         * This returns the same singleton, as a static method for Java callers.
         */
        @JvmStatic fun getInstanceLazy() = instance

        @JvmField
        val TAG: String = com.zc.dc.ORIM.decrypt(byteArrayOf(), 196)
    }
}
