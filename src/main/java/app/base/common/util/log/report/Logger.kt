package app.base.common.util.log.report

import app.base.common.core.support.log.Logger2

/** Reports a caught or uncaught exception to the app's log. */
object Logger {
    @JvmStatic
    fun logException(throwable: Throwable, message: String) {
        Logger2.logException(Logger::class.java.simpleName, message, throwable)
    }
}
