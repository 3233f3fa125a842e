/*
 * Each call passes the activity whose state changed.
 */
package app.base.ui.callback.lifecycle

import android.app.Activity

/** Told when an activity (app.ui.base.BaseActivity) that holds it resumes or pauses. */
interface LifecycleCallback {
    fun onResume(activity: Activity)

    fun onPause(activity: Activity)
}
