/*
 * Holds an immutable pair of strings with value equality, created only through of. ZipEntryLoader
 * reads first as a file path and second as an entry name within that file.
 */
package app.icon.loader

import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

class StringPair private constructor(val first: String, val second: String) {

    override fun equals(other: Any?) = other is StringPair &&
            first == other.first &&
            second == other.second

    override fun hashCode() = first.hashCode() * 31 + second.hashCode()

    override fun toString() = StringDecoder.O0000(byteArrayOf(), 221) + first + ORIM.O0000(byteArrayOf(), 7) + second

    companion object{
        @JvmStatic
        fun of(first: String, second:String) = StringPair(first, second)
    }
}
