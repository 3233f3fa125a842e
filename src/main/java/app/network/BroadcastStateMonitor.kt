/*
 * Keeps a process-wide flag updated from a broadcast receiver that register attaches with a
 * single-action IntentFilter. Each intent's integer status extra selects the branch: statuses 2
 * and 5 set active to whether a second integer extra equals 2, and any other status sets it false.
 * Every decision is logged, and readers poll active rather than being notified.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zc.dc.ORIM
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder

object BroadcastStateMonitor {
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing status extra reads as -1 and so falls to the else branch.
            val status = intent.getIntExtra(StringDecoder.decrypt(byteArrayOf(), 216), -1)
            if (status == 2 || status == 5) {
                val subType = intent.getIntExtra(StringDecoder.decrypt(byteArrayOf(), 36), -1)
                val isSubTypeTwo = subType == 2
                val isSubTypeOne = subType == 1

                logger.wtf(
                    StringDecoder.decrypt(byteArrayOf(), 129),
                    StringDecoder.decrypt(byteArrayOf(), 173) + isSubTypeTwo + ORIM.decrypt(byteArrayOf(), 90) + isSubTypeOne
                )
                // A sub-type of 1 is only logged; it still leaves active false, as does a missing
                // sub-type (-1).
                active = isSubTypeTwo
            } else {
                logger.wtf(ORIM.decrypt(byteArrayOf(), 1), ORIM.decrypt(byteArrayOf(), 228))
                active = false
            }
        }
    }

    /**
     * Declared after receiver, but onReceive reads it only when a broadcast arrives, by which time
     * the object is fully initialised.
     */
    private val logger = Logger2.getLogger(ORIM.decrypt(byteArrayOf(), 191))

    /**
     * Volatile so a value written on the receiver's thread is seen by other threads; stays false
     * until the first matching broadcast.
     */
    @Volatile var active: Boolean = false
        private set

    fun register(context: Context) {
        val filter = IntentFilter(ORIM.decrypt(byteArrayOf(), 222))
        // Any registration failure is discarded, so active then simply keeps its last value.
        try {
            context.registerReceiver(receiver, filter)
        } catch (ignore: Throwable) {
        }
    }
}
