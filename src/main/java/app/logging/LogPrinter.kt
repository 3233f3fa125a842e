/*
 * Thin wrappers over android.util.Log, one per level; when the throwable is null, only the message
 * is printed.
 */
package app.logging

import android.util.Log

/** Prints log lines to logcat. */
object LogPrinter {
    @JvmStatic
    fun verbose(tag: String, message: String, throwable: Throwable? = null) { Log.v(tag, message, throwable) }

    @JvmStatic
    fun debug(tag: String, message: String, throwable: Throwable? = null) { Log.d(tag, message, throwable) }

    @JvmStatic
    fun info(tag: String, message: String, throwable: Throwable? = null) { Log.i(tag, message, throwable) }

    @JvmStatic
    fun warn(tag: String, message: String, throwable: Throwable? = null) { Log.w(tag, message, throwable) }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
}
