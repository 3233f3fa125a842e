/*
 * Adds no rule of its own; validity is whatever DateStampVerifier.matchesToday returns.
 */
package app.ui.list

/** The debug unlock's password rule: only today's date-stamped password (DateStampVerifier) is valid. */
object LoadingState {
    fun isValid(password: String): Boolean = DateStampVerifier.matchesToday(password)
}
