package app.core.base.framework.util.log

import app.base.common.core.support.log.Logger2 as Log

/** Tagged loggers of the device and session code: one line per call, at warning or error level. */
object Logger2 {
    @JvmStatic
    fun getLogger(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {
        fun logWarning(message: String) {
            Log.logWarning(tag, message)
        }

        fun logError(message: String) {
            Log.logError(tag, message)
        }
    }
}
