/*
 * Handles a boolean result: it reports an event, stores true under a preferences key, then
 * forwards the received value to the callback unchanged.
 */
package app.ads.splash2

import app.cache.kv.PrefsStore
import app.cache2.Callback3
import app.databinding.layouts.EventReporter
import com.zc.dc.ORIM as TextCipher
import com.zc.dc.ORIM

class FlagUpdateHandler(private val accept: Callback3<Boolean>) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        EventReporter.report(ORIM.decode(byteArrayOf(), 130), mapOf(ORIM.decode(byteArrayOf(), 71) to ORIM.decode(byteArrayOf(), 236)))
        // True is stored even when the forwarded value is false, so the flag records that a result
        // arrived, not what the result was.
        PrefsStore.putBoolean(TextCipher.decode(byteArrayOf(), 11), true)
        accept.accept(bool)
    }
}
