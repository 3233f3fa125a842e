/*
 * Lazily creates and starts one named HandlerThread on first access, then returns that same
 * instance on every later call.
 */
package app.network

import android.os.HandlerThread
import com.zc.dc.ORIM as StringDecoder

object ThreadProvider {
    private val handlerThread: HandlerThread by lazy {
        HandlerThread(StringDecoder.decrypt(byteArrayOf(), 37)).also { it.start() }
    }

    fun handlerThread(): HandlerThread {
        return handlerThread
    }
}
