/*
 * Reads the signing certificates of an installed package and turns each into a hex digest string.
 * getSignatureHashes fetches the signatures through PackageManager and picks the configured
 * algorithm name that equals the requested one. It formats each digest with computeUpperHexDigest.
 * The three get*SignatureHash helpers return the first of those strings, or an empty string.
 * getSignatureHashes also reads and writes a map that is shared by every call on this object.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.zc.dc.ORIM
import java.security.MessageDigest
import java.util.Locale
import com.zc.dc.ORIM as StringDecoder

object SignatureVerifier {

    /**
     * getSignatureHashes returns an entry found under the package name without computing anything.
     * It stores each new result under the digest name.
     */
    private val resultCache = HashMap<String, ArrayList<String>>()

    /**
     * Used both as the MessageDigest algorithm name and as the value a caller's requested name is
     * compared against.
     */
    val primaryDigest = StringDecoder.decrypt(byteArrayOf(), 213)

    val secondaryDigest = ORIM.decrypt(byteArrayOf(), 28)

    val tertiaryDigest = StringDecoder.decrypt(byteArrayOf(), 68)

    /**
     * Returns null when the lookup throws, for example when no package with that name is
     * installed.
     */
    private fun getPackageSignatures(context: Context, packageName: String): Array<Signature>? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            return packageInfo.signatures
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    private fun computeHexDigest(signature: Signature, digestName: String): String {

        val signatureBytes = signature.toByteArray()
        var digestString = StringDecoder.decrypt(byteArrayOf(), 3)

        try {

            // An unknown algorithm name makes getInstance throw; the catch then leaves
            // digestString at its initial value.
            val messageDigest = MessageDigest.getInstance(digestName)

            messageDigest?.let {

                val digest = messageDigest.digest(signatureBytes)
                val sb = StringBuilder()

                for (aSign in digest) {
                    // Adding 0x100 to the unsigned byte always yields three hex digits, and
                    // substring(1, 3) keeps the last two, so a leading zero survives. For example,
                    // 0x0A becomes 0x10A, then "10a", then "0a"; the byte -1 becomes 0xFF, then
                    // "1ff", then "ff".
                    sb.append(Integer.toHexString(0x0100 + (aSign.toInt() and 0x00FF)).substring(1, 3))
                }

                digestString = sb.toString()

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        return digestString

    }

    // Upper-case hex pairs, each followed by a separator; the trailing separator is cut off.
    private fun computeUpperHexDigest(signature: Signature, digstName: String): String {

        val signatureBytes = signature.toByteArray()
        // Returned unchanged when the algorithm lookup or hashing throws.
        var digestString = ORIM.decrypt(byteArrayOf(), 116)

        try {

            val mMessageDigest = MessageDigest.getInstance(digstName)

            mMessageDigest?.let {

                val digest = mMessageDigest.digest(signatureBytes)
                val sb = StringBuilder()

                for (aSign in digest) {

                    sb.append(Integer.toHexString(0x0100 + (aSign.toInt() and 0x00FF)).substring(1, 3).uppercase(Locale.getDefault()))
                    sb.append(StringDecoder.decrypt(byteArrayOf(), 206))

                }

                // Drops exactly one character from the end.
                digestString = sb.substring(0, sb.length - 1)

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        return digestString

    }

    /**
     * Returns null only when context or the digest name is null. If the signature lookup fails,
     * the result is an empty list, which is still stored.
     */
    fun getSignatureHashes(context: Context?, pPkgName: String, pDigstName: String?): ArrayList<String>? {

        if (context == null || pDigstName == null) {
            return null
        }

        if (resultCache[pPkgName] != null) {
            return resultCache[pPkgName]
        }

        val result = ArrayList<String>()

        try {

            val signatures = getPackageSignatures(context, pPkgName)

            signatures?.let {

                for (signature in signatures) {

                    // Kept for any signature whose requested name matches none of the three
                    // configured names.
                    var digStr = StringDecoder.decrypt(byteArrayOf(), 8)

                    if (pDigstName == primaryDigest) {
                        digStr = computeUpperHexDigest(signature, primaryDigest)

                    } else if (pDigstName == secondaryDigest) {
                        digStr = computeUpperHexDigest(signature, secondaryDigest)

                    } else if (pDigstName == tertiaryDigest) {
                        digStr = computeUpperHexDigest(signature, tertiaryDigest)

                    }

                    result.add(digStr)

                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stored even when the list is empty.
        resultCache[pDigstName] = result

        return result

    }

    /**
     * When a package has several signatures, only the digest of the first one is returned.
     */
    fun getPrimarySignatureHash(context: Context, packageName: String): String {

        val tempResult = getSignatureHashes(context, packageName, primaryDigest)

        return if (tempResult == null || tempResult.size == 0) {
            ""

        } else {
            tempResult[0]

        }


    }

    fun getSecondarySignatureHash(context: Context, packageName: String): String {

        val tempResult = getSignatureHashes(context, packageName, secondaryDigest)

        return if (tempResult == null || tempResult.size == 0) {
            ""

        } else {
            tempResult[0]

        }
    }

    fun getTertiarySignatureHash(context: Context, packageName: String): String {

        val tempResult = getSignatureHashes(context, packageName, tertiaryDigest)

        return if (tempResult == null || tempResult.size == 0) {
            ""

        } else {
            tempResult[0]

        }
    }


}
