/*
 * Interface with one method taking a nullable message and a nullable exception;
 * ErrorReporter.report passes both through unchanged.
 */
package crash.handler.core

/** Told of each error reported through [ErrorReporter]. */
interface ErrorCallback {
    fun e(errorMessage: String?, throwable: Exception?)
}
