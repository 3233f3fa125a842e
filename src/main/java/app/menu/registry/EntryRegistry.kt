/*
 * Holds a fixed, process-wide list of title/subtitle/detail entries and looks one up by its title.
 * The list is built once, when the object is first accessed. Each title comes from ORIM. The class
 * is imported twice, once under the alias StringDecoder, so decode and decrypt are both called on
 * the same class. Subtitles and details are read from string resources through
 * ResourceUtils.getString2. Callers either read entries directly or use findByTitle, which scans
 * that same list, so any change made to entries is seen by later lookups.
 */
package app.menu.registry

import app.base.util.ResourceUtils
import app.menu.model.TitledEntry
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM

/**
 * Kotlin object initialization runs all 21 constructor calls once, on first access, and the
 * entries keep the resulting strings, so the resources are not read again afterwards.
 */
object EntryRegistry {

    @JvmField
    val entries: ArrayList<TitledEntry> = arrayListOf(
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x16),
            ResourceUtils.getString2(R.string.w3u),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x7A),
            ResourceUtils.getString2(R.string.yub),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0xB7),
            ResourceUtils.getString2(R.string.s74),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x22),
            ResourceUtils.getString2(R.string.v2e),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x9A),
            ResourceUtils.getString2(R.string.vgs),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0xEF),
            ResourceUtils.getString2(R.string.s3q),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0xCC),
            ResourceUtils.getString2(R.string.i8c),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0xF4),
            ResourceUtils.getString2(R.string.ifg),
            ResourceUtils.getString2(R.string.liz)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x7E),
            ResourceUtils.getString2(R.string.day),
            ResourceUtils.getString2(R.string.grt)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x8A),
            ResourceUtils.getString2(R.string.eol),
            ResourceUtils.getString2(R.string.grt)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x60),
            ResourceUtils.getString2(R.string.bem),
            ResourceUtils.getString2(R.string.grt)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x72),
            ResourceUtils.getString2(R.string.aec),
            ResourceUtils.getString2(R.string.grt)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0xD2),
            ResourceUtils.getString2(R.string.i7c),
            ResourceUtils.getString2(R.string.c04)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0x85),
            ResourceUtils.getString2(R.string.vu2),
            ResourceUtils.getString2(R.string.c04)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0xC3),
            ResourceUtils.getString2(R.string.yvi),
            ResourceUtils.getString2(R.string.c04)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0xEC),
            ResourceUtils.getString2(R.string.io0),
            ResourceUtils.getString2(R.string.c04)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0x29),
            ResourceUtils.getString2(R.string.nou),
            ResourceUtils.getString2(R.string.c04)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x7C),
            ResourceUtils.getString2(R.string.jn8),
            ResourceUtils.getString2(R.string.cr2)
        ),
        TitledEntry(
            StringDecoder.decode(byteArrayOf(), 0x5B),
            ResourceUtils.getString2(R.string.j49),
            ResourceUtils.getString2(R.string.cr2)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0xD3),
            ResourceUtils.getString2(R.string.ox0),
            ResourceUtils.getString2(R.string.cr2)
        ),
        TitledEntry(
            ORIM.decrypt(byteArrayOf(), 0xD6),
            ResourceUtils.getString2(R.string.b1r),
            ResourceUtils.getString2(R.string.cr2)
        )
    )

    /**
     * 通过主标题查找对应条目，找不到时返回 null。
     */
    @JvmStatic
    fun findByTitle(title: CharSequence): TitledEntry? {
        // Scans the list in order, so when two entries share a title the earlier one is returned.
        // The comparison is String.equals, which matches only a String argument with the same
        // characters.
        for (e in entries) if (e.title == title) return e
        // Reached when the list is empty or no title matches.
        return null
    }
}
