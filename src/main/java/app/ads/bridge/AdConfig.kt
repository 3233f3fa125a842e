/*
 * Holds the ads module's on/off switch and its name; the default is disabled with an empty name.
 */
package app.ads.bridge

/** Settings of the ads module; the default is what [AdsFacade] answers while no module is registered. */
class AdConfig(val enabled: Boolean = false, val name: String = "") {
    companion object {
        @JvmStatic
        fun createDefault(): AdConfig = AdConfig()
    }
}
