/*
 * Runs initializeBody under a time limit and catches any failure, including the timeout. It then
 * logs the outcome and always reports true to the callback.
 */
package app.ads.splash2

import app.cache2.Callback3
import com.zc.dc.ORIM as TextCipher
import com.zc.dc.ORIM
import kotlinx.coroutines.withTimeout

class TimeoutProbe {

    suspend fun run(accept: Callback3<Boolean>, timeout: Long) {
        val result = runCatching {
            withTimeout(timeout) {
                initializeBody()
            }
        }
        // getOrElse puts 0 in the log when the body failed or timed out.
        AdLoadTask.logger.notice(TextCipher.decode(byteArrayOf(), 191) + result.isSuccess + ORIM.decode(byteArrayOf(74, 106), 11) + result.getOrElse { 0 } + ']')
        accept.accept(true)
    }

}
