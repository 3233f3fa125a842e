package app.lifecycle.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.core.view.allViews

import app.ui.fragment.dialog.AdHostActivity

/**
 * Activity 生命周期追踪器
 * <p>
 * 通过 ActivityLifecycleCallbacks，在宿主 Activity 每次布局时为其 View 挂载 Hook，
 * 在 Activity 销毁时通知清理。
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * 注册到 Application
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** 仅处理宿主 Activity */
    private fun isTrackedActivity(activity: Activity): Boolean {
        return activity is AdHostActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!isTrackedActivity(activity)) return

        val contentView = activity.findViewById<View>(android.R.id.content)
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            dispatchToViews(contentView, activity)
        }
    }

    private fun dispatchToViews(contentView: View, activity: Activity) {
        for (child in contentView.allViews) {
            ActivityViewAttacher.attachViewHandlers(activity, child)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!isTrackedActivity(activity)) return

        ActivityViewAttacher.notifyDestroyed(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
