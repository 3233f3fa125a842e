/*
 * Encrypts and decrypts with a javax.crypto Cipher, using a key and an IV that are each forced to
 * 16 characters before use. Text becomes bytes in CHARSET, and ciphertext is carried as NO_WRAP
 * Base64 text. encryptString feeds encryptToBase64, while decryptString decodes the Base64 and
 * then calls decryptBytes. Both directions build the key spec and the IV the same way.
 */
package app.netinfo

import android.util.Base64
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 加解密工具
 */
object CryptoUtils {
    private val CHARSET = Charset.forName(ORIM.decode(byteArrayOf(), 83))
    val publicValue = StringDecoder.decode(byteArrayOf(), 234)
    private const val KEY_LENGTH = 16

    // 以下字段在本类中未被使用
    private val reservedText = ORIM.decode(byteArrayOf(), 29)
    private val reservedName = StringDecoder.decode(byteArrayOf(), 24)
    private val reservedLabel = StringDecoder.decode(byteArrayOf(), 156)

    /**
     * 解码成字节数组
     */
    private fun decodeBase64(input: String): ByteArray =
        Base64.decode(input, Base64.NO_WRAP)

    /**
     * 编码输出
     */
    private fun encodeBase64(input: ByteArray): String =
        Base64.encodeToString(input, Base64.NO_WRAP)

    /**
     * 把密钥转换成指定长度
     */
    private fun padKey(key: String): String = when {
        // Longer input is cut to its first 16 characters, so a 20-character key keeps only
        // characters 0 to 15.
        key.length > KEY_LENGTH -> key.substring(0, KEY_LENGTH)
        key.length < KEY_LENGTH -> {
            StringBuilder(key).run {
                // Shorter input grows by repeated appends until its length equals 16.
                while (length != KEY_LENGTH) {
                    append(ORIM.decode(byteArrayOf(), 207))
                }
                toString()
            }
        }

        else -> key
    }

    /**
     * 把字符串转换成指定长度
     */
    private fun padString(src: String, length: Int, pad: String): String =
        src.length.let {
            if (it < length) {
                StringBuilder().run {
                    append(src)
                    repeat(length - it) {
                        append(pad)
                    }
                    toString()
                }
            } else {
                src
            }
        }

    /**
     * 构建 SecretKeySpec 对象
     */
    private fun buildKeySpec(key: String): SecretKeySpec {
        // The key arriving here already has 16 characters from padKey, so padString returns it
        // unchanged.
        val st = padString(key, KEY_LENGTH, StringDecoder.decode(byteArrayOf(), 191))
        return SecretKeySpec(st.toByteArray(CHARSET), StringDecoder.decode(byteArrayOf(), 26))
    }

    /**
     * 加密字节数组
     */
    fun encryptToBase64(data: ByteArray, key: String, iv: String): String =
        try {
            val sks = buildKeySpec(padKey(key))
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 142))
            // The IV goes through the same padKey rule as the key, so both reach the cipher as 16
            // characters encoded in CHARSET.
            cipher.init(Cipher.ENCRYPT_MODE, sks, IvParameterSpec(padKey(iv).toByteArray(CHARSET)))
            cipher.doFinal(data)
        } catch (e: Exception) {
            // Any exception from building the key, getting or initialising the cipher, or doFinal
            // gives an empty string instead of propagating.
            e.printStackTrace()
            null
        }?.let(::encodeBase64) ?: ""

    /**
     * 加密字符串
     */
    fun encryptString(str: String, key: String, iv: String): String {
        val data = str.toByteArray(CHARSET)
        return encryptToBase64(data, key, iv)
    }


    /**
     * 解密字节数组
     */
    fun decryptBytes(data: ByteArray, key: String, iv: String): String =
        try {
            val sks = buildKeySpec(padKey(key))
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 102))
            cipher.init(Cipher.DECRYPT_MODE, sks, IvParameterSpec(padKey(iv).toByteArray(CHARSET)))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the input bytes themselves are turned into text, so the caller gets a
            // string rather than an exception; malformed Base64 given to decryptString still
            // throws, because decodeBase64 runs before this try.
            data
        }.let { String(it, CHARSET) }

    /**
     * 解密字符串
     */
    fun decryptString(str: String, key: String, iv: String): String =
        decryptBytes(decodeBase64(str), key, iv)
}
