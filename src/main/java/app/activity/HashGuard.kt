/*
 * Decides whether a key check passes. On the first call, checkOnce runs verifyKey and caches its
 * result. verifyKey gets a string through a reflective call and compares its hex digest with an
 * expected value. setVerified stores a separate flag, and checkOnce ORs that flag with the cached
 * result.
 */
package app.activity

import app.util.Reflect
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

object HashGuard {
    private val firstCheck = AtomicBoolean(true)
    private var checkResult: Boolean = false
    private var verified = false

    fun setVerified(value: Boolean) {
        verified = value
    }

    fun isVerified(): Boolean = verified

    // Reads a value by reflection and compares its digest with the expected one
    private fun verifyKey(): Boolean {
        val reflect = Reflect

        val key = reflect.invokeMethod(
            Class.forName(
                StringDecoder.decode(
                    byteArrayOf(),
                    163
                )
            ),
            ORIM.decrypt(byteArrayOf(), 31),
            arrayOf<Class<*>>(String::class.java),
            StringDecoder.decode(
                byteArrayOf(),
                135
            )
        ) as String?

        if (key.isNullOrEmpty()) return false
        // A null or empty key fails before any hashing. Otherwise the lowercase hex digest must
        // match the expected string exactly, including case.
        return md5Hex(key) == ORIM.decrypt(byteArrayOf(), 218)
    }

    fun md5Hex(input: String): String {
        val md = MessageDigest.getInstance(
            StringDecoder.decode(
                byteArrayOf(),
                225
            )
        )
        val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
        // Signum 1 makes BigInteger read the digest as unsigned. toString(16) drops leading zeros,
        // and padStart restores them to 32 characters. For example, a 16-byte digest whose first
        // byte is 0x0A gives 31 digits and gets one '0' added.
        return BigInteger(1, bytes).toString(16).padStart(32, '0')
    }

    // The key is checked only on the first call; later calls reuse the result
    fun checkOnce(): Boolean {
        if (firstCheck.get()) {
            if (firstCheck.compareAndSet(firstCheck.get(), false)) {
                checkResult = verifyKey()
            }
        }
        // The verified flag can turn a failed key check into success but cannot cancel a passing
        // one.
        return checkResult || verified
    }
}
