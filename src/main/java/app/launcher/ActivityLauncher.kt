/*
 * Splits a launch into two steps for an IntentHandler. On API 26 and above, the start step
 * initializes PromoManager and queries whether it is enabled. The end step opens EntryActivity and
 * passes on the incoming intent's data URI. The handler reports SplashActivity as its target class
 * and always asks to intercept.
 */
package app.launcher

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import app.intent.flags.IntentHandler
import app.base.common.core.support.log.Logger2.logInfoLine
import app.cache2.Callback3
import app.binding3.PromoManager
import com.ip.av.EntryActivity
import com.mc.splash.SplashActivity
import com.zc.dc.ORIM as StringCipher

class ActivityLauncher : IntentHandler {
    override fun handleIntentStart(context: Context, intent: Intent?): Int {
        logInfoLine(StringCipher.decode(byteArrayOf(), 208))

        // Returns 0 once started, -1 below API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PromoManager.initialize(context)
            PromoManager.isEnabled(context)
            return 0
        }

        return -1
    }

    override fun handleIntentEnd(context: Context, intent: Intent?): Int {
        // Only the data URI of the incoming intent is carried over. Its extras and flags are not
        // copied to target.
        val target = Intent(context, EntryActivity::class.java)
        val data = intent?.data
        if (data != null) {
            target.data = data
        }

        // Add flag for Application context
        if (context is Application) {
            // Assigning flags replaces any earlier flags on target. Android requires
            // FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is not an
            // Activity.
            target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(target)
        return 0
    }

    override val targetClass: Class<*> get() {
        return SplashActivity::class.java
    }

    /**
     * The body is empty, so callback is not invoked here.
     */
    override fun requestAccess(context: Context, callback: Callback3<Boolean>) {
    }

    override fun shouldIntercept(): Boolean {
        return true
    }
}
