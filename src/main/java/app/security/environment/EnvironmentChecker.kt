/*
 * Both public methods share one private build. It parses the base address returned by
 * AppSdk.getDefaultId and appends the version, app and channel query parameters; the bug variant
 * then adds type=bug. The singleton is created eagerly and holds no state.
 */
package app.security.environment

import android.net.Uri
import app.databinding.layouts.AppSdk

/** Builds the addresses of the feedback pages: the app's service host with the app's version, name and channel. */
class EnvironmentChecker private constructor() {

    /** Address of the feedback page. */
    fun buildDebugMessage(version: Int, appName: String, channel: String): String =
        build(version, appName, channel).build().toString()

    /** Address of the bug-report page: the feedback address marked as a bug report. */
    fun buildTaggedMessage(version: Int, appName: String, channel: String): String =
        build(version, appName, channel).appendQueryParameter("type", "bug").build().toString()

    /**
     * appendQueryParameter encodes each value, so a name with spaces or & stays one parameter. For
     * example, version 12, app "My App" and channel store append
     * version=12&app=My%20App&channel=store after any query the base address already has.
     */
    private fun build(version: Int, appName: String, channel: String): Uri.Builder =
        Uri.parse(AppSdk.getDefaultId()).buildUpon()
            .appendQueryParameter("version", version.toString())
            .appendQueryParameter("app", appName)
            .appendQueryParameter("channel", channel)

    companion object {
        private val instance = EnvironmentChecker()

        @JvmStatic
        fun getInstance(): EnvironmentChecker = instance
    }
}
