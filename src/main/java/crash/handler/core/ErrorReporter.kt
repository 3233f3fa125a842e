/*
 * Forwards reports to one volatile callback. With none set, reports are dropped, and a later
 * setCallback replaces the one before.
 */
package crash.handler.core

/** Hands reported errors to the one callback set at start-up. */
object ErrorReporter {
    @Volatile
    private var callback: ErrorCallback? = null

    @JvmStatic
    fun setCallback(callback: ErrorCallback?) {
        this.callback = callback
    }

    @JvmStatic
    fun report(message: String?, throwable: Exception?) {
        callback?.e(message, throwable)
    }
}
