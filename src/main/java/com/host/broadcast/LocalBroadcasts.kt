/*
 * Sends an Intent whose action is the given string and whose one boolean extra is under "flag";
 * only receivers registered with LocalBroadcastManager for that action in this process get it.
 */
package com.host.broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** In-process broadcasts that carry one flag; the action names the receiver (a component's class name). */
object LocalBroadcasts {
    const val EXTRA_FLAG = "flag"

    @JvmStatic
    fun sendFlagBroadcast(context: Context, action: String, flag: Boolean) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action).putExtra(EXTRA_FLAG, flag))
    }
}
