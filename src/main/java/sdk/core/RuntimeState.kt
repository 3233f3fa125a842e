/*
 * Both values are re-read from ApplicationHolder on every access rather than cached.
 */
package sdk.core

import android.content.Context
import android.content.pm.ApplicationInfo
import app.netinfo.ApplicationHolder

/** Process facts the SDK modules read: the application context and whether the build is debuggable. */
object RuntimeState {
    @JvmStatic
    val appContext: Context
        get() = ApplicationHolder.context

    @JvmStatic
    val isDebugEnabled: Boolean
        get() = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
