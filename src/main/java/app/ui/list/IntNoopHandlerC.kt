/*
 * Int callback whose invoke forwards to onValue, which does nothing.
 */
package app.ui.list

object IntNoopHandlerC : (Int) -> Unit {
    override fun invoke(value: Int) = onValue(value)

    fun onValue(value: Int) {}
}
