// Stand-in for the ad-mediation SDK's log writer, which no registry serves: writes to android.util.Log.
package app.ads.core.sdk.log

import android.util.Log
import app.ads.core.sdk.loader.logging.LogChannel

fun writeLog(channel: LogChannel, tag: String, message: String) {
    Log.d(channel.name + tag, message)
}
