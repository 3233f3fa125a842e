/*
 * Encrypts and decrypts with a javax.crypto Cipher, using a key built from the caller's secret
 * string and an IV taken from the caller's string, with all text converted through one shared
 * charset. The string entry points wrap the byte ones: encryptString turns text into bytes for
 * encryptToBase64, which returns Base64 without line breaks, and decryptString Base64-decodes its
 * input for decryptToString. Each call builds a fresh key spec and Cipher, so no state is kept
 * between calls beyond the constants set when the object loads.
 */
package app.cache3

import android.util.Base64
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    /**
     * Target length in characters for padKey; the key byte length equals it only when every
     * character encodes to one byte in charset.
     */
    private const val KEY_SIZE = 16
    /**
     * Used for key, IV, plaintext and result conversions, so encryption and decryption agree on
     * the bytes of every string.
     */
    private val charset: Charset = Charset.forName(StringDecoder.decode(byteArrayOf(), 48))

    val label: String = StringDecoder.decode(byteArrayOf(), 38)

    private val secret: String = StringDecoder.decode(byteArrayOf(), 99)

    private val algorithm: String = ORIM.decrypt(byteArrayOf(), 1)

    private val transformation: String = ORIM.decrypt(byteArrayOf(), 237)

    private fun decodeBase64(encoded: String): ByteArray {
        return Base64.decode(encoded, Base64.NO_WRAP)
    }

    private fun encodeBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun createKeySpec(secret: String): SecretKeySpec {
        // A secret shorter than KEY_SIZE is padded; a longer one passes through unchanged, so its
        // byte length is whatever the secret gives.
        val padded = padKey(secret, KEY_SIZE, ORIM.decrypt(byteArrayOf(), 190))
        val keyBytes = padded.toByteArray(charset)
        return SecretKeySpec(keyBytes, ORIM.decrypt(byteArrayOf(), 67))
    }

    // Appends padChar until the key reaches the given size; longer keys are left as they are
    private fun padKey(key: String, size: Int, padChar: String): String {
        if (key.length >= size) {
            return key
        }
        val sb = StringBuilder(key)
        // For a 10-character key and size 16, padLen is 6, so padChar is appended six times; a
        // padChar longer than one character makes the result exceed size.
        val padLen = size - key.length
        var i = 0
        while (i < padLen) {
            sb.append(padChar)
            i++
        }
        return sb.toString()
    }

    // On failure an empty string is returned, never the unencrypted input
    fun encryptToBase64(plainBytes: ByteArray, secret: String, iv: String): String {
        val encrypted: ByteArray
        try {
            val keySpec = createKeySpec(secret)
            val cipher = Cipher.getInstance(ORIM.decrypt(byteArrayOf(), 52))
            // The IV bytes come straight from the caller's string with no length check here; if
            // init rejects them, it throws and the catch returns an empty string.
            val ivBytes = iv.toByteArray(charset)
            val ivSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            encrypted = cipher.doFinal(plainBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return encodeBase64(encrypted)
    }

    fun encryptString(plainText: String, secret: String, iv: String): String {
        val plainBytes = plainText.toByteArray(charset)
        return encryptToBase64(plainBytes, secret, iv)
    }

    // On failure the input bytes are returned as text instead
    fun decryptToString(encryptedBytes: ByteArray, secret: String, iv: String): String {
        val decrypted: ByteArray
        try {
            val keySpec = createKeySpec(secret)
            val cipher = Cipher.getInstance(ORIM.decrypt(byteArrayOf(), 227))
            val ivBytes = iv.toByteArray(charset)
            val ivSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            decrypted = cipher.doFinal(encryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            return String(encryptedBytes, charset)
        }
        return String(decrypted, charset)
    }

    fun decryptString(encryptedBase64: String, secret: String, iv: String): String {
        // Base64.decode throws on malformed input, and this call sits outside decryptToString's
        // try, so that exception reaches the caller.
        val encryptedBytes = decodeBase64(encryptedBase64)
        return decryptToString(encryptedBytes, secret, iv)
    }
}
