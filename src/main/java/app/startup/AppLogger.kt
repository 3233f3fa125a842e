package app.startup

import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM
import com.zc.dc.ORIM as O0000

object AppLogger {
    init {
        // decoded once when the logger is loaded; the value is not kept
        ORIM.O0000(byteArrayOf(), 156)
    }

    fun D(message: String) {
        if (AppStarter.debug) {
            Logger2.logDebug(O0000.O0000(byteArrayOf(), 29), message)
        }
    }

    fun D(tag: String, message: String) {
        if (AppStarter.debug) {
            Logger2.logDebug(tag, message)
        }
    }

    fun I(message: String) {
        if (AppStarter.debug) {
            Logger2.logInfo(ORIM.O0000(byteArrayOf(), 84), message)
        }
    }

    fun I(errorTag: String, message: String) {
        if (AppStarter.debug) {
            Logger2.logError(errorTag, message)
        }
    }

    fun logDebug(message: String) = D(message)

    fun logInfo(message: String) = I(message)

    fun E(message: String) {
        if (AppStarter.debug) {
            Logger2.logError(ORIM.O0000(byteArrayOf(), 167), message)
        }
    }
}
