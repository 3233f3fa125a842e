/*
 * Keeps typed settings in MMKV's default store through a lazily created single instance. Each
 * setter and getter reads or writes one key, and that key string is decoded on every call. A
 * missing key reads back as 0 for the long getters and false for the boolean ones.
 */
package app.settings

import com.zc.dc.ORIM as StringDecoder
import com.tencent.mmkv.MMKV
import com.zc.dc.ORIM

class MmkvStore private constructor() {
    /**
     * MMKV has to be initialized before instance is first accessed, because defaultMMKV depends on
     * that setup.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first accesses still create only
        // one store.
        val instance: MmkvStore by lazy {
            MmkvStore()
        }
    }

    fun setLongA(value: Long) { mmkv.encode(ORIM.decode(byteArrayOf(), 199), value) }

    fun setLongB(value: Long) { mmkv.encode(ORIM.decode(byteArrayOf(), 200), value) }

    fun setLongC(value: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 79), value) }

    fun setBoolA(value: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 58), value) }

    /**
     * Gives 0 when the key has never been written.
     */
    fun getLongA() = mmkv.decodeLong(ORIM.decode(byteArrayOf(), 220), 0)

    fun getLongB() = mmkv.decodeLong(ORIM.decode(byteArrayOf(), 209), 0)

    /**
     * Gives false when the key has never been written.
     */
    fun getBoolA() = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 80), false)

    fun getLongC() = mmkv.decodeLong(ORIM.decode(byteArrayOf(), 67), 0)

    fun setBoolB(value: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 113), value) }

    fun setBoolC(value: Boolean) { mmkv.encode(ORIM.decode(byteArrayOf(), 11), value) }

    fun setLongD(value: Long) { mmkv.encode(ORIM.decode(byteArrayOf(), 238), value) }

    fun setBoolD(value: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 140), value) }

    fun setLongE(value: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 53), value) }

    fun getLongD() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 0), 0)

    fun setLongF(value: Long) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 41), value) }

    fun getLongE() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 150), 0)

    fun getLongF() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 193), 0)

    fun getBoolB() = mmkv.decodeBool(ORIM.decode(byteArrayOf(), 117), false)

    fun getBoolC() = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 217), false)

    fun getBoolD() = mmkv.decodeBool(ORIM.decode(byteArrayOf(), 192), false)
}
