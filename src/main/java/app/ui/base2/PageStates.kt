/*
 * Loading states as singletons, plus an error class that carries an optional message; AdStats is
 * only another name for DoneState.
 */
package app.ui.base2

/** Loading has started. */
object LoadingState : NonInstantiable()

/** Loading has finished. */
object DoneState : NonInstantiable()

/** The view models post the finished state under this name. */
typealias AdStats = DoneState

/** Loading has failed with [message]. */
class ErrorState(private val message: String?) : NonInstantiable() {
    fun message(): String? = message
}
