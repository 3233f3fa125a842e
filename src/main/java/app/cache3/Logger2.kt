/*
 * Gates logging behind FlagHolder.instance.enabled. Each of the five methods returns without
 * output when the flag is false, and otherwise passes the tag, message and optional throwable
 * unchanged to the matching LogPrinter level.
 */
package app.cache3

import app.common.FlagHolder
import app.logging.LogPrinter

object Logger2 {
    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        // The flag is read on every call, so toggling it affects the next log call without
        // reinitialising anything.
        if (!FlagHolder.instance.enabled) return
        LogPrinter.debug(tag, message, throwable)
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.instance.enabled) return
        LogPrinter.info(tag, message, throwable)
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.instance.enabled) return
        LogPrinter.warn(tag, message, throwable)
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.instance.enabled) return
        LogPrinter.error(tag, message, throwable)
    }

    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.instance.enabled) return
        LogPrinter.verbose(tag, message, throwable)
    }
}
