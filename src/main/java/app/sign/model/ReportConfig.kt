/*
 * Holds a Gson-mapped report entry, where JSON "mt" fills messageType, and can trigger an
 * immediate ConfigRefreshWorker run. checkExpiry parses messageType as a number first, so
 * non-numeric or non-positive text stops it before type is examined. Only one of the three type
 * branches does any work.
 */
package app.sign.model

import com.zc.dc.ORIM as StringDecoder
import app.api.model.SessionViewModel
import app.ads.startup.ConfigRefreshWorker
import app.base.common.core.support.log.Logger2
import app.sync.retry.ReflectiveWorker
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM
import java.util.concurrent.TimeUnit

data class ReportConfig(
    @SerializedName("type") val type: String = "",
    @SerializedName("mt") val messageType: String = ""
) {
    companion object {
        @JvmField
        val LOOKUP_KEY_A = StringDecoder.decode(ByteArray(0), 0)
        @JvmField
        val LOOKUP_KEY_B = StringDecoder.decode(ByteArray(0), 188)
        @JvmField
        val LOOKUP_KEY_C = StringDecoder.decode(ByteArray(0), 219)
        @JvmField
        val LOOKUP_KEY_D = ORIM.decode(ByteArray(0), 121)
        @JvmField
        val LOOKUP_KEY_E = ORIM.decode(ByteArray(0), 24)
    }

    private fun parseExpiryMillis(): Long {
        // Non-numeric or empty text becomes 0, e.g. "abc" gives 0 and "1500" gives 1500.
        return messageType.toLongOrNull() ?: 0L
    }

    // Schedules a config refresh when the cached value differs from this one.
    fun checkExpiry() {
        if (parseExpiryMillis() <= 0L) return
        when (type) {
            ORIM.decode(ByteArray(0), 67) -> {}
            StringDecoder.decode(ByteArray(0), 158) -> {}
            ORIM.decode(ByteArray(0), 176) -> {
                val cached = SessionViewModel.instance().cachedConfig()
                // A missing cached config makes this comparison true, so it also schedules the
                // refresh.
                if (cached?.value != messageType) {
                    Logger2.logInfoLine(StringDecoder.decode(ByteArray(0), 33))
                    // A delay of 0 seconds converts to 0 ms, asking for the worker to run right
                    // away.
                    ReflectiveWorker.scheduler.schedule(ConfigRefreshWorker::class.java, TimeUnit.SECONDS.toMillis(0))
                }
            }
        }
    }

    override fun toString(): String {
        return "${StringDecoder.decode(ByteArray(0), 145)}$type${StringDecoder.decode(ByteArray(0), 112)}$messageType)"
    }
}
