/*
 * Sends tagged messages through one logger created when the object first initializes. Each log
 * function joins tag and message with a space and passes the result to a different level method of
 * that shared logger.
 */
package app.client.feature.main.logging

import app.base.common.core.support.log.Logger2 as LogFactory
import app.base.common.core.support.log.Logger2.TaggedLogger
import com.zc.dc.ORIM

object Logger2 {
    private val logger = LogFactory.getLogger(ORIM.decrypt(byteArrayOf(), 123))

    fun logDebug(tag: String, message: String) {
        getLogger().traceMsg("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        getLogger().warnMsg("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        getLogger().trace("$tag $message")
    }

    fun logError(tag: String, message: String) {
        getLogger().notice("$tag $message")
    }

    fun getLogger(): TaggedLogger {
        return logger
    }
}
