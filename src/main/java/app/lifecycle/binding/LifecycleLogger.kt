/*
 * Lifecycle listener whose every callback only writes one error-level entry through Logger2,
 * without reading the connection it is given. Both strings of each entry come from ORIM at call
 * time, through decode or decrypt, from a byte array and an int. StringDecoder is the same object
 * imported under a second name, so both spellings call ORIM. Because the class is open, a subclass
 * can override single callbacks and keep the logging of the rest.
 */
package app.lifecycle.binding

import app.net.session.Connection
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

/**
 * Listener that only writes a log entry for each lifecycle callback it receives.
 */
open class LifecycleLogger : LifecycleEventListener {
    companion object {
        /**
         * Evaluated once, when the companion object is first initialised, unlike the strings in
         * the callbacks below.
         */
        private val logTag = ORIM.decrypt(byteArrayOf(), 51)
    }

    /**
     * The strings are rebuilt on every callback, so each call runs the ORIM calls again.
     */
    override fun onStart(connection: Connection) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 105), ORIM.decrypt(byteArrayOf(), 229))
    }

    override fun onStop(connection: Connection) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 212))
    }

    override fun onPause(connection: Connection) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 12))
    }

    override fun onResume(connection: Connection) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 0))
    }

    override fun onCreate(connection: Connection) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 215), ORIM.decrypt(byteArrayOf(), 131))
    }

    override fun onDestroy(connection: Connection) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 26))
    }

    override fun onRestart(connection: Connection) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 151), ORIM.decrypt(byteArrayOf(), 99))
    }

    override fun onSave(connection: Connection) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 16), ORIM.decrypt(byteArrayOf(), 60))
    }

    override fun onLoad(connection: Connection) {
        // Its first argument repeats the call onResume makes, with the same inputs.
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 163), ORIM.decrypt(byteArrayOf(), 89))
    }

    override fun onError(connection: Connection) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 164), ORIM.decrypt(byteArrayOf(), 81))
    }

    override fun onCancel(connection: Connection) {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 52))
    }

    override fun onFinish(connection: Connection) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 56), ORIM.decrypt(byteArrayOf(), 186))
    }

    override fun onProgress(connection: Connection) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 165))
    }

    override fun onComplete(connection: Connection) {
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 166))
    }
}
