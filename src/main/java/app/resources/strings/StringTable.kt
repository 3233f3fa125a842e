package app.resources.strings

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class StringTable {
    companion object Lookup {
        // The decoded values are not kept.
        init {
            ORIM.decrypt(byteArrayOf(), 0x26)
            StringDecoder.decrypt(byteArrayOf(), 0x40)
            StringDecoder.decrypt(byteArrayOf(), 0x5C)
            StringDecoder.decrypt(byteArrayOf(), 0x76)
            StringDecoder.decrypt(byteArrayOf(), 0xFB)
            StringDecoder.decrypt(byteArrayOf(), 0xFC)
            ORIM.decrypt(byteArrayOf(), 0x12)
            ORIM.decrypt(byteArrayOf(), 0x35)
            ORIM.decrypt(byteArrayOf(), 0x32)
            ORIM.decrypt(byteArrayOf(), 0x7C)
            StringDecoder.decrypt(byteArrayOf(), 0x12)
            StringDecoder.decrypt(byteArrayOf(), 0xE5)
            ORIM.decrypt(byteArrayOf(), 0x8A)
            ORIM.decrypt(byteArrayOf(), 0xE4)
            StringDecoder.decrypt(byteArrayOf(), 0x08)
            ORIM.decrypt(byteArrayOf(), 0x65)
            StringDecoder.decrypt(byteArrayOf(), 0xD7)
            ORIM.decrypt(byteArrayOf(), 0xE0)
            ORIM.decrypt(byteArrayOf(), 0x6A)
            StringDecoder.decrypt(byteArrayOf(), 0x43)
        }

        // Maps a decoded key to its decoded value; unknown keys get a default value.
        fun resolve(key: String): String {
            return when (key) {
                StringDecoder.decrypt(byteArrayOf(), 0x75) -> StringDecoder.decrypt(byteArrayOf(), 0xEC)
                ORIM.decrypt(byteArrayOf(), 0xA9) -> ORIM.decrypt(byteArrayOf(), 0x45)
                StringDecoder.decrypt(byteArrayOf(), 0xE4) -> ORIM.decrypt(byteArrayOf(), 0xD4)
                StringDecoder.decrypt(byteArrayOf(), 0xF4) -> StringDecoder.decrypt(byteArrayOf(), 0xA9)
                ORIM.decrypt(byteArrayOf(), 0x59) -> StringDecoder.decrypt(byteArrayOf(), 0x4D)
                ORIM.decrypt(byteArrayOf(), 0xB8) -> StringDecoder.decrypt(byteArrayOf(), 0xA6)
                StringDecoder.decrypt(byteArrayOf(), 0x59) -> ORIM.decrypt(byteArrayOf(), 0x9D)
                ORIM.decrypt(byteArrayOf(), 0xBF) -> ORIM.decrypt(byteArrayOf(), 0x9F)
                ORIM.decrypt(byteArrayOf(), 0xCD) -> StringDecoder.decrypt(byteArrayOf(), 0xA9)
                ORIM.decrypt(byteArrayOf(), 0xAE) -> ORIM.decrypt(byteArrayOf(), 0x56)
                StringDecoder.decrypt(byteArrayOf(), 0xED) -> StringDecoder.decrypt(byteArrayOf(), 0x23)
                StringDecoder.decrypt(byteArrayOf(), 0x6F) -> StringDecoder.decrypt(byteArrayOf(), 0x25)
                StringDecoder.decrypt(byteArrayOf(), 0x58) -> StringDecoder.decrypt(byteArrayOf(), 0xC9)
                ORIM.decrypt(byteArrayOf(), 0xE6) -> ORIM.decrypt(byteArrayOf(), 0x8A)
                StringDecoder.decrypt(byteArrayOf(), 0xB2) -> ORIM.decrypt(byteArrayOf(), 0xFC)
                StringDecoder.decrypt(byteArrayOf(), 0xE6) -> StringDecoder.decrypt(byteArrayOf(), 0xCB)
                StringDecoder.decrypt(byteArrayOf(), 0xA5) -> ORIM.decrypt(byteArrayOf(), 0x91)
                StringDecoder.decrypt(byteArrayOf(), 0x14) -> StringDecoder.decrypt(byteArrayOf(), 0xB7)
                StringDecoder.decrypt(byteArrayOf(), 0xFF) -> StringDecoder.decrypt(byteArrayOf(), 0xAE)
                StringDecoder.decrypt(byteArrayOf(), 0xF8) -> StringDecoder.decrypt(byteArrayOf(), 0xB9)
                else -> ORIM.decrypt(byteArrayOf(), 0x5F)
            }
        }
    }
}
