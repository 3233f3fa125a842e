/*
 * Provides one shared AppLogger that overrides tag, a var, so the tag can be reassigned at
 * runtime.
 */
package app.settings3

import app.log.AppLogger

object SettingsStore : AppLogger() {
	override var tag: String = com.zc.dc.ORIM.O0000(byteArrayOf(), 154)
}
