/*
 * FeedCard holds the data for one feed item: fixed constructor properties, mutable display state
 * that callers set after construction, and an optional map of extra values looked up by key. The
 * companion object keeps the item-type constants and string fields that are computed once.
 */
package app.feed.card

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.cache2.EventConsumer
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM.decrypt

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so the mutable
 * vars and extras below do not affect equality and are not carried over by copy.
 */
data class FeedCard(
    val itemType: Int,
    val title: String,
    val subtitle: String,
    val contentView: View,
    val columns: Int,
    val tags: List<String>?,
    val url: String,
    val actionLabel: String,
    val icon: Bitmap?
) {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_VIDEO = 3
        const val TYPE_BANNER = 4

        @JvmField
        val TEXT_208: String = decrypt(byteArrayOf(), 208)

        @JvmField
        val TEXT_13: String = StringDecoder.decode(byteArrayOf(), 13)

        @JvmField
        val TEXT_171: String = StringDecoder.decode(byteArrayOf(), 171)

        @JvmField
        val TEXT_163: String = StringDecoder.decode(byteArrayOf(), 163)

        @JvmField
        val TEXT_145: String = decrypt(byteArrayOf(), 145)

        @JvmField
        val TEXT_87: String = StringDecoder.decode(byteArrayOf(), 87)

        @JvmField
        val TEXT_121: String = decrypt(byteArrayOf(), 121)

        @JvmField
        val TEXT_90: String = StringDecoder.decode(byteArrayOf(), 90)

        @JvmField
        val TEXT_109: String = decrypt(byteArrayOf(), 109)
    }

    var position: Int = 0

    var kind: Int = 0

    var clickListener: View.OnClickListener? = null

    var binder: EventConsumer<ViewGroup, List<View>>? = null

    var note: String = ""

    // Created on first putExtra
    private var extras: MutableMap<String, Any>? = null

    /**
     * The map is created on the first call and reused afterwards; putting an existing key replaces
     * its value.
     */
    fun putExtra(key: String, value: Any) {
        val bucket = extras ?: HashMap<String, Any>().also { extras = it }
        bucket[key] = value
    }

    /**
     * Returns null both before any extra is stored and for an absent key.
     */
    fun getExtra(key: String): Any? = extras?.get(key)

    /**
     * This replaces the generated toString, joining the constructor properties with strings from
     * the decoder calls; the mutable fields and extras are left out.
     */
    override fun toString(): String {
        return decrypt(byteArrayOf(), 154) + itemType +
                StringDecoder.decode(byteArrayOf(), 141) + title +
                StringDecoder.decode(byteArrayOf(), 27) + subtitle +
                StringDecoder.decode(byteArrayOf(), 227) + contentView +
                StringDecoder.decode(byteArrayOf(), 205) + columns +
                StringDecoder.decode(byteArrayOf(), 127) + tags +
                decrypt(byteArrayOf(), 252) + url +
                StringDecoder.decode(byteArrayOf(), 63) + actionLabel +
                StringDecoder.decode(byteArrayOf(), 201) + icon +
                decrypt(byteArrayOf(), 62)
    }
}
