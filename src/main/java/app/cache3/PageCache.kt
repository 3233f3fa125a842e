/*
 * Loads a named page from an asset, decrypts it and wraps the outcome in an ApiResult. The name is
 * hashed with HashUtils and prefixed to form the asset key. AssetReader reads the encoded text,
 * and AesCipher decrypts it with the password. An empty key, a missing or empty asset, or empty
 * plaintext each yields a factory-built result carrying a message instead of a success.
 */
package app.cache3

import android.content.Context
import com.zc.dc.ORIM as StringDecoder
import app.common.ApiResult
import com.zc.dc.ORIM

object PageCache {

    private val TAG = StringDecoder.decode(byteArrayOf(), 194)


    private fun buildKey(name: String): String {
        return HashUtils.hashString(name)
    }

    private fun prefixKey(name: String): String {
        val hash = buildKey(name)
        val key = ORIM.decrypt(byteArrayOf(), 142) + hash
        return key
    }


    fun loadPage(context: Context, name: String, password: String): ApiResult<String> {


        // The password is not logged; only a masked placeholder follows the name.
        Logger2.logInfo(
            ORIM.decrypt(byteArrayOf(), 45),
            StringDecoder.decode(byteArrayOf(), 234) + name + ORIM.decrypt(byteArrayOf(), 193) + "***"
        )
        val key = prefixKey(name)

        val result = if (key.isEmpty()) {

            ApiResult.Factory.create(
                message = ORIM.decrypt(byteArrayOf(), 45) + key + "]"
            )
        } else {

            val encoded = AssetReader.readAsset(context, key)

            if (encoded.isNullOrEmpty()) {

                ApiResult.Factory.create(
                    message = ORIM.decrypt(byteArrayOf(), 249) + encoded + "]"
                )
            } else {

                // the same value is passed as key and IV
                val plain = AesCipher.decryptString(encoded, password, password)
                if (plain.isEmpty()) {

                    ApiResult.Factory.create(
                        message = StringDecoder.decode(byteArrayOf(), 2) + plain + "]"
                    )
                } else {
                    ApiResult.Factory.success(plain)
                }
            }
        }

        // Falls back to a generic failure result if the chosen branch produced null.
        return result ?: ApiResult.Factory.create(
            message = StringDecoder.decode(byteArrayOf(), 157)
        )
    }

}
