package app.cache3

import app.common.FlagHolder
import app.logging.LogPrinter

object Logger2 {
    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.getInstance().isEnabled()) return
        LogPrinter.debug(tag, message, throwable)
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.getInstance().isEnabled()) return
        LogPrinter.info(tag, message, throwable)
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.getInstance().isEnabled()) return
        LogPrinter.warn(tag, message, throwable)
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.getInstance().isEnabled()) return
        LogPrinter.error(tag, message, throwable)
    }

    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        if (!FlagHolder.getInstance().isEnabled()) return
        LogPrinter.verbose(tag, message, throwable)
    }
}
