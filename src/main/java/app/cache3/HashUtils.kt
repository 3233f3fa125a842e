/*
 * Hashes a string with MessageDigest and renders the digest as hex text. The three hash functions
 * differ only in the algorithm name they look up, and each returns an empty string if the lookup
 * or hashing throws.
 */
package app.cache3

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.security.MessageDigest

object HashUtils {
    fun hashString(input: String): String {
        return try {
            val algorithm = StringDecoder.decode(byteArrayOf(), 54)
            val digest = MessageDigest.getInstance(algorithm)
            // toByteArray with no argument encodes the input as UTF-8.
            val hashBytes = digest.digest(input.toByteArray())
            toHex(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun hashStringAlt(input: String): String {
        return try {
            val algorithm = ORIM.decrypt(byteArrayOf(), 44)
            val digest = MessageDigest.getInstance(algorithm)
            val hashBytes = digest.digest(input.toByteArray())
            toHex(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHex(data: ByteArray): String {
        val hex = StringBuilder()
        for (b in data) {
            // Masking with 255 turns a signed byte into 0..255, so -1 gives ff instead of
            // ffffffff; values below 16 give a single digit, such as 10 giving a.
            val part = Integer.toHexString(b.toInt() and 255)
            // A single-digit part gets the decoded prefix appended first, before the digit itself.
            if (part.length < 2) {
                hex.append(ORIM.decrypt(byteArrayOf(), 92))
            }
            hex.append(part)
        }
        return hex.toString()
    }

    fun hashStringOther(input: String): String {
        return try {
            val algorithm = ORIM.decrypt(byteArrayOf(), 60)
            val digest = MessageDigest.getInstance(algorithm)
            val hashBytes = digest.digest(input.toByteArray())
            toHex(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
