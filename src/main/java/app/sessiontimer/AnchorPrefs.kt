/*
 * Persists a TimeAnchor as one preference string of three longs and reads it back, logging each
 * step through SharedValue.info. parseAnchor returns null for any value it cannot rebuild, so
 * callers see a missing key and a corrupt value alike. storeAnchor writes the fields in the same
 * serverTime, wallTime, bootTime order that parseAnchor reads them back.
 */
package app.sessiontimer

import com.zc.dc.ORIM
import app.netinfo.SharedValue
import app.log.AppLogger
import app.prefs.PreferenceFacade
import com.zc.dc.ORIM as StringDecoder

object AnchorPrefs {
    private val KEY_PREFIX = ORIM.decrypt(byteArrayOf(), 210)
    @JvmField
    val SERVER_KEY = ORIM.decrypt(byteArrayOf(), 128)
    @JvmField
    val LOCAL_KEY = ORIM.decrypt(byteArrayOf(), 131)
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 40)

    /**
     * Returns null when the value is empty, does not split into exactly three parts, or has any
     * part that toLongOrNull rejects. For example, a part of "abc" discards the whole value rather
     * than leaving that field at zero.
     */
    fun parseAnchor(key: String): TimeAnchor? {
        SharedValue.info(ORIM.decrypt(byteArrayOf(), 172), ORIM.decrypt(byteArrayOf(), 50) + key)
        // The empty default means an absent key and a stored empty string both take the early null
        // return.
        val stored = PreferenceFacade.getString(key, "")
        SharedValue.info(ORIM.decrypt(byteArrayOf(), 177), ORIM.decrypt(byteArrayOf(), 204) + stored)
        if (stored.isEmpty()) {
            SharedValue.info(StringDecoder.decode(byteArrayOf(), 54), ORIM.decrypt(byteArrayOf(), 163))
            return null
        }
        // Part indices 0, 1 and 2 must match the append order in storeAnchor.
        val parts = stored.split(ORIM.decrypt(byteArrayOf(), 173))
        if (parts.size != 3) {
            SharedValue.info(StringDecoder.decode(byteArrayOf(), 236), ORIM.decrypt(byteArrayOf(), 20) + parts.size + ORIM.decrypt(byteArrayOf(), 106))
            return null
        }
        val serverTime = parts[0].toLongOrNull()
        val wallTime = parts[1].toLongOrNull()
        val bootTime = parts[2].toLongOrNull()
        if (serverTime == null || wallTime == null || bootTime == null) {
            SharedValue.info(ORIM.decrypt(byteArrayOf(), 41), ORIM.decrypt(byteArrayOf(), 161))
            return null
        }
        val anchor = TimeAnchor()
        anchor.serverTime = serverTime
        anchor.wallTime = wallTime
        anchor.bootTime = bootTime
        SharedValue.info(StringDecoder.decode(byteArrayOf(), 34), ORIM.decrypt(byteArrayOf(), 209) + anchor)
        return anchor
    }

    /**
     * Always returns true and overwrites any earlier value under the key. Zero or negative fields
     * are written as they are, so a serverTime of 0 is stored as "0".
     */
    fun storeAnchor(key: String, anchor: TimeAnchor): Boolean {
        SharedValue.info(StringDecoder.decode(byteArrayOf(), 146), StringDecoder.decode(byteArrayOf(), 157) + key + StringDecoder.decode(byteArrayOf(), 38) + anchor)
        // serverTime|wallTime|bootTime
        val raw = StringBuilder()
        raw.append(anchor.serverTime.toString())
        raw.append("|")
        raw.append(anchor.wallTime.toString())
        raw.append("|")
        raw.append(anchor.bootTime.toString())
        PreferenceFacade.putString(key, raw.toString())
        return true
    }
}
