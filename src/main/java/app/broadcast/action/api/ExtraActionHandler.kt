/*
 * Turns one broadcast action into an active NetworkEvent when a string extra carries an expected
 * value. The action joins the shared filter only while FeatureGate is enabled, while matchesAction
 * compares the action string alone.
 */
package app.broadcast.action.api

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper4.NetworkEvent
import app.feature.config.flags.FeatureGate
import com.zc.dc.ORIM as StringDecoder
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM

/**
 * Action监听处理器。
 */
class ExtraActionHandler : WatcherContract {

    override fun addFilterAction(filter: IntentFilter) {
        // The gate is read when the filter is built, so a later change has no effect until the
        // receiver is registered again.
        if (FeatureGate.isEnabled()) {
            filter.addAction(ORIM.decode(byteArrayOf(), 212))
        }
    }

    override fun matchesAction(action: String): Boolean {
        return StringDecoder.decode(byteArrayOf(), 225) == action
    }

    override fun parseState(intent: Intent): NetworkEvent? {
        val actionName = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 14))
        Logger2.logDebug(ORIM.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 21) + actionName + "]")

        // A missing extra or any other value gives null, which ReceiverManager returns as is.
        return if (actionName != null && actionName == StringDecoder.decode(byteArrayOf(), 240)) {
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 134), ORIM.decode(byteArrayOf(), 140))
            // Each event gets the current wall-clock milliseconds and a fixed decoded tag text.
            NetworkEvent(
                isActive = true,
                tagText = StringDecoder.decode(byteArrayOf(), 185),
                createdAt = System.currentTimeMillis()
            )
        } else {
            null
        }
    }

    companion object {
        private val ACTION_NAME = StringDecoder.decode(byteArrayOf(), 152)
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 125)
    }
}
