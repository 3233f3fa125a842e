/*
 * Holds one shared Printer whose log forwards the tag and message to SharedValue.info unchanged.
 */
package app.netinfo

/** The logger the start-up modules write their own lines with. */
object LogHolder {
    @JvmField
    val logger = Printer()

    class Printer {
        fun log(tag: String, message: String) = SharedValue.info(tag, message)
    }
}
