/*
 * Shared AppLogger instance that FragmentHelper writes its debug messages through.
 */
package app.netinfo

import app.log.AppLogger
import com.zc.dc.ORIM

object SharedValue : AppLogger() {
    override var tag: String = ORIM.decrypt(byteArrayOf(), 242)
}
