/*
 * Tracks activities and foreground state for the whole process. Once register hooks this singleton
 * into the Application callbacks and the process lifecycle, per-activity events fill the created
 * and resumed sets and set currentActivity, while process-level resume and stop drive
 * isForeground. Every caller shares this one set of state, and nothing is recorded until register
 * has run.
 */
package app.binding.mapper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.zc.dc.ORIM as StringDecoder

/**
 * Activity生命周期跟踪工具
 *
 *
 */
@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    init {
        StringDecoder.decode(byteArrayOf(), 73)
    }

    /**
     * 当前位于前台的Activity
     */
    @JvmField
    var currentActivity: Activity? = null

    /**
     * 是否在前台
     */
    @JvmField
    val isForeground: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * 已处于onResume状态的Activity
     */
    @JvmField
    val resumedActivities: LinkedHashSet<Activity> = LinkedHashSet()

    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, in creation order.
     */
    @JvmField
    val createdActivities: LinkedHashSet<Activity> = LinkedHashSet()

    /**
     * 设置当前Activity
     * @param activity 当前Activity
     */
    fun setCurrentActivity(activity: Activity?) {
        this.currentActivity = activity
    }

    /**
     * 注册监听
     * 
     * @param app Application实例
     */
    fun register(app: Application) {
        // Call this once with the Application. Both hooks are needed because the per-activity
        // callbacks fill the sets, while only the process observer sets isForeground.
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    /**
     * Clears currentActivity only if the stopped activity is still current. For example, if A
     * resumes and then B resumes, current is B, so A stopping later changes nothing.
     */
    override fun onActivityStopped(activity: Activity) {
        removeActivityIfCurrent(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivityIfCurrent(activity)
        createdActivities.remove(activity)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value = false
    }

    fun removeActivityIfCurrent(activity: Activity?) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }
}
