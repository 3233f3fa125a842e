/*
 * Holds one process-wide mutable on/off flag in a lazily created singleton, next to a decoded key
 * string.
 */
package app.common

import com.zc.dc.ORIM
import kotlin.jvm.JvmStatic

class FlagHolder private constructor() {

    var enabled: Boolean = false

    companion object {
        @JvmField
        val keyName: String = ORIM.decrypt(byteArrayOf(), 234)

        @JvmStatic
        val instance: FlagHolder by lazy { FlagHolder() }
    }
}
