/*
 * Forwards app id, token and activity lifecycle calls to AppSession.
 */
package app.sdk.bridge

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.service.locator.AppSession

object SdkBridge {
    fun getVersionName(): String = AppSession.getAppId()
    fun getChannel(): String = AppSession.getToken()

    fun bindActivity(activity: FragmentActivity) {
        // Throws ClassCastException unless the activity is an AppCompatActivity.
        AppSession.attachActivity(activity as AppCompatActivity)
    }

    fun start() {
        AppSession.resume()
    }

    fun pause() {
        AppSession.pause()
    }

    fun stop() {
        AppSession.stop()
    }
}
