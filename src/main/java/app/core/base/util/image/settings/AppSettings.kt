package app.core.base.util.image.settings

import app.log.AppLogger
import com.zc.dc.ORIM

/**
 * Logger whose tag can be replaced at runtime.
 */
internal object AppSettings : AppLogger() { override var tag: String
    get() = token
    set(value) { token = value }
    private var token: String = ORIM.decrypt(byteArrayOf(), 192) }
