/*
 * Turns a thrown error into a negative result: it reports an event, stores false under a
 * preferences key, then passes false to the callback.
 */
package app.ads.splash2

import app.cache.kv.PrefsStore
import app.cache2.Callback3
import app.databinding.layouts.EventReporter
import com.zc.dc.ORIM as TextCipher
import com.zc.dc.ORIM

class ErrorFlagHandler(private val accept: Callback3<Boolean>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        EventReporter.report(ORIM.decode(byteArrayOf(), 66), mapOf(TextCipher.decode(byteArrayOf(), 165) to ORIM.decode(byteArrayOf(), 182)))
        // False is stored before the callback runs, so code reached from the callback already sees
        // the updated flag.
        PrefsStore.putBoolean(ORIM.decode(byteArrayOf(), 119), false)
        accept.accept(false)
    }
}
