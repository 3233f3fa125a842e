/*
 * Background task that ExpiryGate schedules for just after the expiry. It re-runs the expiry
 * check, which schedules it again while time remains.
 */
package app.async.lookup

import com.zc.dc.ORIM
import app.base.common.core.support.log.Logger2
import app.sync.retry.TaskBase
import com.zc.dc.ORIM as StringDecoder

class ExpiryTask : TaskBase() {

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(),239)
    override fun isEnabled(): Boolean = false
    override fun getDelayMillis(platform: Int): Long = 0

    override suspend fun awaitReady(): Boolean {
        Logger2.getLogger(ORIM.decrypt(byteArrayOf(),53)).notice(ORIM.decrypt(byteArrayOf(),232))

        // The result is ignored; the task reports ready either way.
        ExpiryGate.isActiveAsync()
        return true
    }
}
