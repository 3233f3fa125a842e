/*
 * Handles broadcasts sent to this receiver by logging each action and then matching it against one
 * known action. For that action it opens an ARouter route using the receiving context. Any other
 * action does nothing beyond the log line. The companion builds PendingIntents aimed explicitly at
 * this class.
 */
package com.selradex.deskwidget

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.startup.AppLogger
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.zc.dc.ORIM as StringDecoder

class EventBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a null action is ignored without logging.
        intent?.action?.let {
            handleAction(context, it)
        }
    }

    fun handleAction(context: Context, action: String) {
        AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 148) + action)
        when (action) {
            StringDecoder.decode(byteArrayOf(), 7) -> {
                Router.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 200))
                    .navigation(context)
            }
        }
    }

    companion object {
        fun createPendingIntent(context: Context, action: String): PendingIntent {
            // The request code is always 1, so PendingIntents with the same action match one
            // another. From Android 12 the FLAG_MUTABLE flag is used, and earlier versions use
            // FLAG_UPDATE_CURRENT.
            return PendingIntent.getBroadcast(
                context,
                1,
                Intent(action).apply {
                    setClass(context, EventBroadcastReceiver::class.java)
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_MUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
