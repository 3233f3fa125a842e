/*
 * Keeps the session state and a weak reference to the current activity, and reads the app id and
 * token from AppSdk on every call. resume sets RUNNING from any state, pause only moves RUNNING to
 * PAUSED, and stop resets to STOPPED and drops the activity.
 */
package app.service.locator

import androidx.appcompat.app.AppCompatActivity
import app.databinding.layouts.AppSdk
import java.lang.ref.WeakReference

/**
 * The app's SDK session as the social/login wrappers (app.sdk.bridge.SdkBridge) see it: the identity values of the
 * SDK core ([AppSdk]), the activity it works in and whether it runs.
 */
object AppSession {
    enum class State { STOPPED, RUNNING, PAUSED }

    /**
     * A weak reference, so the session does not keep a finished activity in memory.
     */
    private var activity: WeakReference<AppCompatActivity>? = null

    var state = State.STOPPED
        private set

    @JvmStatic
    fun getAppId(): String = AppSdk.getAppId()

    @JvmStatic
    fun getToken(): String = AppSdk.getAppIdValue()

    @JvmStatic
    fun attachActivity(activity: AppCompatActivity) {
        this.activity = WeakReference(activity)
    }

    @JvmStatic
    fun resume() {
        state = State.RUNNING
    }

    @JvmStatic
    fun pause() {
        // Pausing a stopped or already paused session leaves its state unchanged.
        if (state == State.RUNNING) state = State.PAUSED
    }

    @JvmStatic
    fun stop() {
        state = State.STOPPED
        activity = null
    }
}
