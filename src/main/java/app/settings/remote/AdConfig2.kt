/*
 * Holds remote ad settings that Gson reads from JSON. Each field maps to a key through
 * @SerializedName or through FieldAlias, which is imported as ConfigKey. Most values are kept as
 * text with built-in defaults. Number and on/off views are worked out from that text when asked
 * for: transient caches parse eText and fText on first use, and delegated properties give
 * LazyProperty a default Callable and a parse Callable. Several long properties take their default
 * from eText through DefaultLongCallable, and AdScene describes one placement that can copy
 * itself.
 */
package app.settings.remote

import app.settings.remote.FieldAlias as ConfigKey
import com.zc.dc.ORIM as StringDecoder
import app.ui.reactive.LazyProperty
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM
import java.util.concurrent.Callable

/**
 * Gson builds this class through its no-argument constructor, so the initial values stay in place
 * for any key the JSON leaves out.
 */
class AdConfig2 {
    @SerializedName("pIt")
    var pIt: String? = null

    @field:ConfigKey("r")
    var rText: String? = null

    @field:ConfigKey("o")
    var oText: String? = null

    @field:ConfigKey("h")
    var hScenes: List<AdScene>? = null

    @SerializedName("showSettingPage")
    var showSettingPage: String? = null

    @SerializedName("animStyleCtr")
    var animStyleCtr: Array<LinkConfig>? = null

    @field:ConfigKey("m")
    var mScenes: List<AdScene>? = null

    @SerializedName("highAdScenes")
    var highAdScenes: AdStyleConfig? = null

    @field:ConfigKey("q")
    var qText: String? = null

    @SerializedName("pSt")
    var pSt: String? = null

    @field:ConfigKey("n")
    var nScenes: List<AdScene>? = null

    @SerializedName("lotteStyleCtr")
    var lotteStyleCtr: LinkConfig? = null
        /**
         * Only this class can assign lotteStyleCtr, while Gson still fills the field through
         * reflection.
         */
        private set

    @field:ConfigKey("p")
    var pText: String? = null

    @field:ConfigKey("f2")
    var f2Scenes: List<AdScene>? = null

    @field:ConfigKey("i")
    var iScenes: List<AdScene>? = null

    @SerializedName("pEt")
    var pEt: String? = null

    @SerializedName("")
    var blankKeyText: String? = null

    @field:ConfigKey("l")
    var lScenes: List<AdScene>? = null

    @field:ConfigKey("j")
    var jScenes: List<AdScene>? = null

    @SerializedName("openLifeTime")
    var openLifeTime: String? = null

    @SerializedName("taPointStyle")
    var taPointStyle: List<AdScene>? = null

    /**
     * eText is read by parseENumber, orEText and DefaultLongCallable, so it sets the default of
     * every LongProperty delegate.
     */
    @field:ConfigKey("e")
    var eText: String? = StringDecoder.decode(byteArrayOf(), 138)

    /**
     * An empty fText fails toIntOrNull, so parseFNumber falls back to 1 and isFOne holds until the
     * JSON supplies another number.
     */
    @field:ConfigKey("f")
    var fText: String? = ""

    // Parsed value of eText; -1 until first parsed
    @Transient
    private var cachedENumber: Long = -1L

    // Parsed value of fText; -1 until first parsed
    @Transient
    private var cachedFNumber: Int = -1

    @field:ConfigKey("g")
    var gText: String = ""

    /**
     * kText is read only through kValue, which raises any parsed value to at least 1.
     */
    @field:ConfigKey("k")
    var kText: String = ORIM.decrypt(byteArrayOf(), 253)

    @field:ConfigKey("a4")
    var a4Text: String = StringDecoder.decode(byteArrayOf(), 179)

    @field:ConfigKey("a5")
    var a5Text: String = StringDecoder.decode(byteArrayOf(), 6)

    @field:ConfigKey("a6")
    var a6Text: String = StringDecoder.decode(byteArrayOf(), 172)

    @field:ConfigKey("a7")
    var a7Text: String = ORIM.decrypt(byteArrayOf(), 43)

    @field:ConfigKey("a8")
    var a8Text: String = ORIM.decrypt(byteArrayOf(), 70)

    @field:ConfigKey("a9")
    var a9Text: String = StringDecoder.decode(byteArrayOf(), 100)

    /**
     * sText, tText and uText, together with a2Text further down, each back a LongProperty defined
     * below.
     */
    @field:ConfigKey("s")
    var sText: String = StringDecoder.decode(byteArrayOf(), 111)

    @field:ConfigKey("t")
    var tText: String = StringDecoder.decode(byteArrayOf(), 63)

    @field:ConfigKey("u")
    var uText: String = StringDecoder.decode(byteArrayOf(), 36)

    /**
     * vText and v1Text, together with wText, xText and b2Text, back the intProperty delegates
     * below.
     */
    @field:ConfigKey("v")
    var vText: String = ORIM.decrypt(byteArrayOf(), 130)

    @field:ConfigKey("v1")
    var v1Text: String = ORIM.decrypt(byteArrayOf(), 165)

    @field:ConfigKey("w")
    var wText: String = StringDecoder.decode(byteArrayOf(), 168)

    @field:ConfigKey("x")
    var xText: String = ORIM.decrypt(byteArrayOf(), 96)

    @field:ConfigKey("y")
    var yText: String = ORIM.decrypt(byteArrayOf(), 131)

    @field:ConfigKey("z")
    var zText: String = ORIM.decrypt(byteArrayOf(), 210)

    @field:ConfigKey("a1")
    var a1Text: String = StringDecoder.decode(byteArrayOf(), 206)

    @field:ConfigKey("b1")
    var b1Text: String = ORIM.decrypt(byteArrayOf(), 196)

    @field:ConfigKey("c1")
    var c1Text: String = ""

    @field:ConfigKey("d1")
    var d1Text: String = ORIM.decrypt(byteArrayOf(), 77)

    @field:ConfigKey("e1")
    var e1Text: String = StringDecoder.decode(byteArrayOf(), 66)

    @field:ConfigKey("f1")
    var f1Text: String = ORIM.decrypt(byteArrayOf(), 219)

    @field:ConfigKey("g1")
    var g1Text: String = ""

    @field:ConfigKey("h1")
    var h1Text: String = ORIM.decrypt(byteArrayOf(), 45)

    @field:ConfigKey("i1")
    var i1Text: String = ORIM.decrypt(byteArrayOf(), 42)

    @field:ConfigKey("j1")
    var j1Text: String = ORIM.decrypt(byteArrayOf(), 211)

    @field:ConfigKey("a2")
    var a2Text: String = StringDecoder.decode(byteArrayOf(), 50)

    @field:ConfigKey("a3")
    var a3Text: String = StringDecoder.decode(byteArrayOf(), 179)

    @field:ConfigKey("b2")
    var b2Text: String = ORIM.decrypt(byteArrayOf(), 208)

    @field:ConfigKey("c2")
    var c2Text: String = StringDecoder.decode(byteArrayOf(), 249)

    @field:ConfigKey("d2")
    var d2Text: String = ORIM.decrypt(byteArrayOf(), 167)

    @field:ConfigKey("e2")
    var e2Text: String = ORIM.decrypt(byteArrayOf(), 248)

    @SerializedName("taAdIt")
    var taAdIt: String = StringDecoder.decode(byteArrayOf(), 193)

    @field:ConfigKey("g2")
    var g2Text: String = ORIM.decrypt(byteArrayOf(), 234)

    // Delegates work the values out; they are not part of the JSON (Gson would write and then fail to read them)
    @delegate:Transient
    val sValue: Long by LongProperty(Callable {
        val raw = sText
        // Text that is empty, equal to the decoded constant or not a whole number gives null,
        // which leaves LongProperty with its eText-based default; "42" gives 42 and "-7" gives -7.
        if (raw.isNotEmpty() && raw != ORIM.decrypt(byteArrayOf(), 181)) raw.toLongOrNull() else null
    })

    @delegate:Transient
    val tValue: Long by LongProperty(Callable {
        val raw = tText
        if (raw.isNotEmpty() && raw != ORIM.decrypt(byteArrayOf(), 241)) raw.toLongOrNull() else null
    })

    @delegate:Transient
    val uValue: Long by LongProperty(Callable {
        val raw = uText
        if (raw.isNotEmpty() && raw != StringDecoder.decode(byteArrayOf(), 157)) raw.toLongOrNull() else null
    })

    @delegate:Transient
    val a2Value: Long by LongProperty(Callable {
        val raw = a2Text
        if (raw.isNotEmpty() && raw != StringDecoder.decode(byteArrayOf(), 70)) raw.toLongOrNull() else null
    })

    // The source text is always empty, so these fall back to the default from eText
    @delegate:Transient
    val firstSpareValue: Long by LongProperty(Callable {
        val raw = ""
        if (raw.isNotEmpty() && raw != StringDecoder.decode(byteArrayOf(), 175)) raw.toLongOrNull() else null
    })

    @delegate:Transient
    val secondSpareValue: Long by LongProperty(Callable {
        val raw = ""
        if (raw.isNotEmpty() && raw != ORIM.decrypt(byteArrayOf(-80), 180)) raw.toLongOrNull() else null
    })

    @delegate:Transient
    val thirdSpareValue: Long by LongProperty(Callable {
        val raw = ""
        if (raw.isNotEmpty() && raw != ORIM.decrypt(byteArrayOf(32), 130)) raw.toLongOrNull() else null
    })

    /**
     * "0" or "-5" become 1, "80" stays 80, and empty or non-numeric vText gives null, which leaves
     * the fixed 50.
     */
    @delegate:Transient
    val vValue: Int by intProperty(50) { vText }

    @delegate:Transient
    val v1Value: Int by intProperty(150) { v1Text }

    /**
     * xValue, wValue and b2Value are declared var, so assignments to them go through
     * LazyProperty's setter.
     */
    @delegate:Transient
    var xValue: Int by intProperty(50) { xText }

    @delegate:Transient
    var wValue: Int by intProperty(50) { wText }

    @delegate:Transient
    var b2Value: Int by intProperty(50) { b2Text }

    /**
     * "0" becomes 1, "300" stays 300, and empty or unparsable kText gives null, which selects the
     * fixed 120.
     */
    @delegate:Transient
    val kValue: Long by clampedLongProperty(120L) { kText }

    // Integer property: fixed default, otherwise the provided text parsed and kept at least 1
    private inline fun intProperty(default: Int, crossinline provider: () -> String?): LazyProperty<Int> =
        LazyProperty(Callable { default }, Callable<Int?> {
            val raw = provider()
            // maxOf keeps parsed values at 1 or above, but text that toIntOrNull rejects, such as
            // "1.5" or "abc", gives null and not 1.
            if (raw.isNullOrEmpty()) null else raw.toIntOrNull()?.let { maxOf(it, 1) }
        })

    // Long property whose default comes from eText
    private inline fun longProperty(crossinline provider: () -> String?): LongProperty =
        LongProperty(Callable {
            val raw = provider()
            // Unlike intProperty there is no lower bound: "-3" gives -3, while null, empty text,
            // the decoded constant or non-numeric text give null.
            if (!raw.isNullOrEmpty() && raw != StringDecoder.decode(byteArrayOf(), 55)) raw.toLongOrNull() else null
        })

    // Long property: fixed default, otherwise the provided text parsed and kept at least 1
    private inline fun clampedLongProperty(default: Long, crossinline provider: () -> String?): LazyProperty<Long> =
        LazyProperty(Callable { default }, Callable<Long?> {
            val raw = provider()
            // Same rule as intProperty but for Long, so "5000000000" parses here where toIntOrNull
            // would fail.
            if (raw.isNullOrEmpty()) null else raw.toLongOrNull()?.let { maxOf(it, 1L) }
        })

    private fun parseENumber(): Long {
        // -1 means not parsed yet; once another value is stored, later changes to eText are not
        // seen by eNumber.
        if (cachedENumber == -1L) {
            // eText is parsed as Int and then widened, so "3000000000" fails and caches 0 even
            // though the result is a Long.
            val number = eText?.toIntOrNull()
            cachedENumber = number?.toLong() ?: 0L
        }
        return cachedENumber
    }

    private fun parseFNumber(): Int {
        // A parsed -1 is stored back as -1, so an fText of "-1" is parsed again on every call; any
        // other number, or 1 on failure, is kept from then on.
        if (cachedFNumber == -1) {
            val number = fText?.toIntOrNull()
            cachedFNumber = number ?: 1
        }
        return cachedFNumber
    }

    // Returns the given text if usable, else eText if not empty, else a fixed fallback
    private fun orEText(value: String?): String {
        if (!value.isNullOrEmpty() && value != ORIM.decrypt(byteArrayOf(), 139)) {
            return value
        }
        // takeIf turns an empty eText into null, so the elvis below covers both the empty and the
        // null case.
        val fallback = eText?.takeIf { it.isNotEmpty() }
        return fallback ?: StringDecoder.decode(byteArrayOf(), 43)
    }

    /**
     * This is an exact, case-sensitive match, and i1Text cannot be null because its type is
     * non-null.
     */
    fun isI1On(): Boolean = i1Text == StringDecoder.decode(byteArrayOf(), 24)

    fun isZOn(): Boolean = zText == ORIM.decrypt(byteArrayOf(), 66)

    /**
     * Goes through the cached fNumber, so with the empty default fText this returns true.
     */
    fun isFOne(): Boolean = fNumber() == 1

    /**
     * Not cached, so null or non-numeric openLifeTime gives 0 on every call.
     */
    fun openLifeTimeNumber(): Long = openLifeTime?.toLongOrNull() ?: 0L

    fun isG2On(): Boolean = g2Text == ORIM.decrypt(byteArrayOf(), 26)

    fun isA1On(): Boolean = a1Text == StringDecoder.decode(byteArrayOf(), 136)

    /**
     * Parsed on every call: empty or invalid text gives 3, while a valid "0" or a negative value
     * is returned as is.
     */
    fun e1Number(): Int = e1Text.toIntOrNull() ?: 3

    fun d1Number(): Int = d1Text.toIntOrNull() ?: 3

    fun fNumber(): Int = parseFNumber()

    fun isYOn(): Boolean = yText == ORIM.decrypt(byteArrayOf(), 69)

    fun isJ1On(): Boolean = j1Text == ORIM.decrypt(byteArrayOf(), 149)

    fun isF1On(): Boolean = f1Text == ORIM.decrypt(byteArrayOf(), 73)

    fun eNumber(): Long = parseENumber()

    fun isShowSettingPage(): Boolean {
        // toIntOrNull does not trim, so " 1", "true" or null all become 0, and only text that
        // parses to exactly 1 yields true.
        val value = showSettingPage?.toIntOrNull() ?: 0
        return value == 1
    }

    fun alwaysTrue(): Boolean = true

    /**
     * One ad placement; hScenes, mScenes and the other list fields above hold these.
     */
    class AdScene {
        @SerializedName("path")
        var path: List<String>? = null

        @field:ConfigKey("k1")
        var k1Text: String = ""

        @field:ConfigKey("l1")
        var l1Text: String = ""

        @SerializedName("outNewsSw")
        var outNewsSw: String = ""

        @field:ConfigKey("m1")
        var m1Text: String? = ""

        @SerializedName("close")
        var close: String? = ORIM.decrypt(byteArrayOf(), 247)

        @SerializedName("deeplink")
        var deeplink: String? = StringDecoder.decode(byteArrayOf(), 156)

        @SerializedName("xIconZoom")
        var xIconZoom: String? = ORIM.decrypt(byteArrayOf(), 225)

        // Parsed value of l1Text; -1 until parsed or set
        @Transient
        private var cachedL1Number: Int = -1

        /**
         * Builds a new AdScene field by field. The path reference is shared, so changes to a
         * mutable list show in both scenes.
         */
        fun copy(): AdScene {
            val scene = AdScene()
            scene.k1Text = k1Text
            scene.l1Text = l1Text
            scene.outNewsSw = outNewsSw
            scene.path = path
            scene.m1Text = m1Text
            scene.close = close
            // Calls l1Number instead of copying the cache, so the copy gets the parsed value even
            // if this scene had not parsed yet; a -1 result leaves the copy unparsed.
            scene.cachedL1Number = l1Number()
            scene.xIconZoom = xIconZoom
            scene.deeplink = deeplink
            return scene
        }

        /**
         * Replaces the parsed value without touching l1Text; setting -1 makes the next l1Number
         * parse l1Text again.
         */
        fun setL1Number(value: Int) {
            cachedL1Number = value
        }

        fun l1Number(): Int {
            if (cachedL1Number == -1) {
                val number = l1Text.toIntOrNull()
                // A failed parse leaves the cache at -1, so "" returns -1 and is retried on each
                // call, while "7" returns 7 and is kept.
                if (number != null) {
                    cachedL1Number = number
                }
            }
            return cachedL1Number
        }

        fun isClose(): Boolean {
            val value = close
            // A null or empty close gives false before any comparison is made.
            return !value.isNullOrEmpty() && value == ORIM.decrypt(byteArrayOf(), 66)
        }

        /**
         * Joins k1Text, l1Text and path between decoded separators; an unset path prints as
         * "null".
         */
        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), 67) + k1Text + ORIM.decrypt(byteArrayOf(), 177) + l1Text +
                ORIM.decrypt(byteArrayOf(), 125) + path + ORIM.decrypt(byteArrayOf(), 220)
    }

    // Default for long properties: eText parsed, or 60 when it cannot be parsed
    inner class DefaultLongCallable : Callable<Long> {
        /**
         * Being inner, it reads the current eText of its AdConfig2 each time it is called; it
         * parses as Long, so "3000000000" survives here although parseENumber turns it into 0.
         */
        override fun call(): Long {
            val raw = eText?.takeIf { it.isNotEmpty() }
            // Null or empty eText is replaced by a decoded constant, and if the text still cannot
            // be parsed the result is 60.
            val number = (raw ?: ORIM.decrypt(byteArrayOf(), 30)).toLongOrNull()
            return number ?: 60L
        }
    }

    /**
     * Inner because DefaultLongCallable needs the enclosing instance; each LongProperty pairs that
     * shared default with its own parse Callable.
     */
    inner class LongProperty(callable: Callable<Long?>) : LazyProperty<Long>(DefaultLongCallable(), callable)

    companion object {
        @JvmStatic
        @Deprecated("always true")
        fun alwaysTrueMarker() {}

        @JvmStatic
        @Deprecated("")
        fun deprecatedMarker() {}
    }
}
