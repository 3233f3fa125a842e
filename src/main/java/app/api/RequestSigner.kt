/*
 * Builds parameter lists from the SDK config and signs them: pairs are sorted by key, joined,
 * followed by a separator and the configured secret, then hashed to an MD5 hex digest. The signing
 * methods sort and, in the two query variants, append to the caller's MutableList in place, so a
 * reused list keeps those changes. Pairs with an empty key or value are left out of both the
 * signed text and the returned query.
 */
package app.api

import com.zc.dc.ORIM as StringDecoder
import app.databinding.layouts.AppSdk
import com.zc.dc.ORIM
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    /**
     * Orders pairs by key with case-sensitive String.compareTo; a null pair sorts after every
     * non-null one, and two nulls compare equal.
     */
    private val PAIR_COMPARATOR = Comparator<Pair<String, String>?> { a, b ->
        val ka = a?.first
        val kb = b?.first
        when {
            ka == null && kb == null -> 0
            ka == null -> 1
            kb == null -> -1
            else -> ka.compareTo(kb)
        }
    }

    /**
     * Returns a fresh ArrayList each call, so callers can pass it straight to the signing methods,
     * which mutate it.
     */
    fun buildBaseParams(): List<Pair<String, String>> {
        val cfg = AppSdk.instance.configValue
        return arrayListOf(
            StringDecoder.decode(byteArrayOf(), 197) to cfg.appId,
            ORIM.decode(byteArrayOf(), 245) to cfg.sdkVersion,
            ORIM.decode(byteArrayOf(), 109) to ORIM.decode(byteArrayOf(), 206),
            StringDecoder.decode(byteArrayOf(), 24) to cfg.channel,
        )
    }

    fun buildFullParams(): List<Pair<String, String>> {
        val cfg = AppSdk.instance.configValue
        return arrayListOf(
            StringDecoder.decode(byteArrayOf(), 82) to cfg.brand,
            ORIM.decode(byteArrayOf(), 81) to cfg.model,
            ORIM.decode(byteArrayOf(), 40) to cfg.appId,
            StringDecoder.decode(byteArrayOf(), 219) to cfg.sdkVersion,
            ORIM.decode(byteArrayOf(), 38) to StringDecoder.decode(byteArrayOf(), 225),
            StringDecoder.decode(byteArrayOf(), 4) to System.currentTimeMillis().toString(),
            ORIM.decode(byteArrayOf(), 114) to cfg.channel,
            StringDecoder.decode(byteArrayOf(), 184) to cfg.deviceId,
            StringDecoder.decode(byteArrayOf(), 78) to cfg.oaid,
            ORIM.decode(byteArrayOf(), 162) to cfg.networkType,
            StringDecoder.decode(byteArrayOf(), 208) to cfg.region,
        )
    }

    // Joins the pairs whose key and value are both non-empty as "key=value".
    private fun joinParams(params: MutableList<Pair<String, String>>): String {
        return params
            .asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(ORIM.decode(byteArrayOf(), 239)) { "${it.first}=${it.second}" }
    }

    // MD5 hex of the sorted, joined params followed by the configured secret.
    fun md5Sign(params: MutableList<Pair<String, String>>): String {
        // Sorting first makes the digest independent of the caller's order, e.g. keys "b","a" are
        // signed as "a","b".
        params.sortWith(PAIR_COMPARATOR)
        val cfg = AppSdk.instance.configValue
        val plain = joinParams(params) + StringDecoder.decode(byteArrayOf(), 238) + cfg.secret
        return plain.encodeUtf8().md5().hex()
    }

    // Appends the signature and a flag-dependent value, then returns the whole query as URL-safe Base64.
    fun signWithFlag(useUrlSafeAlphabet: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_COMPARATOR)
        val cfg = AppSdk.instance.configValue
        val plain = joinParams(params) + StringDecoder.decode(byteArrayOf(), 45) + cfg.secret
        val sig = plain.encodeUtf8().md5().hex()
        // The signature pair is added only after hashing, so it is never part of its own input;
        // the list is not re-sorted, so appended pairs end up last in the query.
        params.add(StringDecoder.decode(byteArrayOf(), 4) to sig)
        params.add(ORIM.decode(byteArrayOf(), 133) to
            if (useUrlSafeAlphabet) StringDecoder.decode(byteArrayOf(), 61) else ORIM.decode(byteArrayOf(), 138))
        // This second join filters again, so an empty signature or flag value would be dropped
        // from the encoded query.
        return joinParams(params).encodeUtf8().base64Url()
    }

    // Appends the signature, then returns the whole query as URL-safe Base64.
    fun signUrlSafe(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_COMPARATOR)
        val cfg = AppSdk.instance.configValue
        val plain = joinParams(params) + ORIM.decode(byteArrayOf(), 147) + cfg.secret
        val sig = plain.encodeUtf8().md5().hex()
        // Unlike signWithFlag, only the signature pair is appended before encoding.
        params.add(StringDecoder.decode(byteArrayOf(), 114) to sig)
        return joinParams(params).encodeUtf8().base64Url()
    }
}
