/*
 * Singleton AppLogger whose tag starts as the result of StringDecoder.decode when the object
 * initializes.
 */
package app.settings2

import app.log.AppLogger
import com.zc.dc.ORIM as StringDecoder

object Settings2 : AppLogger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 178)
}
