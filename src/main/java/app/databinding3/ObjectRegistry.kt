/*
 * Keeps one shared map of objects by string key, a set of string constants computed once when the
 * object is first initialized, a path-joining helper and a routing shortcut. put2 writes into the
 * map and get2 reads back with an unchecked cast, so both sides must agree on each key's type.
 */
package app.databinding3

import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router

object ObjectRegistry {
    /**
     * The map is only created on the first access to store, and put2 replaces any earlier value
     * under the same key.
     */
    val store: MutableMap<String, Any> by lazy { mutableMapOf<String, Any>() }
    // 常量
    val stringConst01 = StringDecoder.decode(byteArrayOf(), 252)
    val stringConst02 = ORIM.decrypt(byteArrayOf(), 26)
    val stringConst03 = StringDecoder.decode(byteArrayOf(), 240)
    val stringConst04 = StringDecoder.decode(byteArrayOf(), 136)
    val stringConst05 = StringDecoder.decode(byteArrayOf(), 152)
    val stringConst06 = StringDecoder.decode(byteArrayOf(), 138)
    val stringConst07 = StringDecoder.decode(byteArrayOf(), 147)
    val stringConst08 = StringDecoder.decode(byteArrayOf(), 224)
    val stringConst09 = ORIM.decrypt(byteArrayOf(), 125)
    val stringConst10 = StringDecoder.decode(byteArrayOf(), 157)
    val stringConst11 = StringDecoder.decode(byteArrayOf(), 183)
    val stringConst12 = ORIM.decrypt(byteArrayOf(), 15)
    val stringConst13 = StringDecoder.decode(byteArrayOf(), 5)
    val stringConst14 = StringDecoder.decode(byteArrayOf(), 137)
    val stringConst15 = StringDecoder.decode(byteArrayOf(), 120)
    val stringConst16 = ORIM.decrypt(byteArrayOf(), 169)
    val stringConst17 = ORIM.decrypt(byteArrayOf(), 104)
    val stringConst18 = ORIM.decrypt(byteArrayOf(), 195)
    val stringConst19 = StringDecoder.decode(byteArrayOf(), 215)
    val stringConst20 = ORIM.decrypt(byteArrayOf(), 1)
    val stringConst21 = ORIM.decrypt(byteArrayOf(), 81)
    val stringConst22 = ORIM.decrypt(byteArrayOf(), 160)
    val stringConst23 = StringDecoder.decode(byteArrayOf(), 184)
    val stringConst24 = StringDecoder.decode(byteArrayOf(), 208)
    val stringConst25 = StringDecoder.decode(byteArrayOf(), 115)
    val stringConst26 = StringDecoder.decode(byteArrayOf(), 62)
    val stringConst27 = StringDecoder.decode(byteArrayOf(), 29)
    val stringConst28 = StringDecoder.decode(byteArrayOf(), 157)
    val stringConst29 = ORIM.decrypt(byteArrayOf(), 42)
    val stringConst30 = StringDecoder.decode(byteArrayOf(), 34)


    @Suppress("UNCHECKED_CAST")
    fun <T> get2(key: String): T {
        return store[key] as T
    }

    fun put2(key: String, value: Any) {
        store[key] = value
    }

    /**
     * No separator is inserted, so each part must carry its own. Null and empty parts are dropped,
     * and no parts at all give an empty string.
     */
    fun joinPath(vararg parts: String?): String {
        if (parts.isEmpty()) return ""
        return buildString {
            parts.forEach { p ->
                if (!p.isNullOrEmpty()) { // 跳过 null 和空字符串
                    // A part made only of the single-character suffix is kept whole, because the
                    // length check stops it from being trimmed to nothing.
                    if (!p.endsWith(ORIM.decrypt(byteArrayOf(), 85)) || p.length <= 1) {
                        append(p)
                    } else {
                        // This removes exactly one trailing character.
                        append(p.subSequence(0, p.length - 1)) // 删除末尾后缀字符
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> navigate(path: String): T {
        return Router.getInstance().build(path).navigation() as T
    }

}
