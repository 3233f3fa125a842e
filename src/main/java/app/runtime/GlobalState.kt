/*
 * @JvmStatic gives Java callers a static getter and setter; the value starts null.
 */
package app.runtime

/** Process-wide values set during start-up. */
object GlobalState {
    @JvmStatic
    var extraValue: String? = null
}
