package app.settings3

import app.log.AppLogger

object SettingsStore : AppLogger() {
	override var tag: String = oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(byteArrayOf(), 154)
}
