/*
 * Registers the two desktop widget providers with NotifyUtil, at most once per process and only on
 * a first install. onCreate waits on the session-state LiveData and acts on the first false
 * emission, passing one map of provider class names and one of drawable resources.
 */
package app.widget.update

import android.app.Application
import android.content.Context
import app.notify.core.NotifyUtil
import app.base.common.core.support.log.Logger2
import app.plugin.loader.AppLifecycleCallback
import app.session.status.SessionStatusManager
import com.zc.dc.ORIM as StringDecoder
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x2
import com.selradex.deskwidget.provider.WeAppWidgetProvider4x3
import com.pineapple.weather.R
import com.zc.dc.ORIM

class WidgetInitializer : AppLifecycleCallback {

    /**
     * Set only after registration; the observer is never removed, so this flag is what stops later
     * emissions from registering again.
     */
    var initialized = false

    override fun getPriority() = 1

    override fun onCreate(app: Application, isFirstInstall: Boolean) {
        if (!isFirstInstall) return
        Logger2.logDebug(ORIM.decrypt(ByteArray(0), 240), ORIM.decrypt(ByteArray(0), 48))
        SessionStatusManager.getSessionState().observeForever {
            if (initialized) return@observeForever
            // A true value does nothing and leaves the observer waiting for a later false.
            if (!it) {
                NotifyUtil.registerWidgets(
                    hashMapOf(
                        ORIM.decrypt(ByteArray(0), 22) to WeAppWidgetProvider4x3::class.java.name,
                        StringDecoder.decode(ByteArray(0), 65) to WeAppWidgetProvider4x2::class.java.name
                    ),
                    hashMapOf(
                        ORIM.decrypt(ByteArray(0), 247) to R.drawable.v16,
                        ORIM.decrypt(ByteArray(0), 156) to R.drawable.r2_
                    )
                )
                initialized = true
            }
        }
    }

    override fun onTerminate(app: Application) {
        // nothing to do.
    }

    override fun onLowMemory(app: Application) {
        // nothing to do.
    }

    override fun onAttachBaseContext(app: Application, context: Context, isFirstLaunch: Boolean) {
        // nothing to do.
    }

    override fun onActivityCountChanged(app: Application, activityCounter: Int) {
        // nothing to do.
    }
}
