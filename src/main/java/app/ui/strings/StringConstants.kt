/*
 * Every call returns the same constant, shared by all dialog log lines.
 */
package app.ui.strings

/** Texts the dialog logs share: the prefix of their log lines (none). */
object StringConstants {
    @JvmStatic
    fun getPrefix(): String = ""
}
