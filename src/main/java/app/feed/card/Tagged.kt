/*
 * Pairs a content value of any type with an ActionType and an optional title, and exposes the
 * first two under alias names.
 */
package app.feed.card

import app.net.session.ActionType
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

data class Tagged<T>(
    val content: T,
    val meta: ActionType,
    val title: String = ""
) {
    /** The names other callers read [meta] and [content] under. */
    val attributes: ActionType get() = meta
    val value: T get() = content

    /**
     * Replaces the data-class default toString, while equals and hashCode still compare all three
     * constructor properties.
     */
    override fun toString(): String {
        return ORIM.decode(byteArrayOf(), 139) + content +
                ORIM.decode(byteArrayOf(), 255) + meta +
                StringDecoder.decode(byteArrayOf(), 184) + title + ORIM.decode(byteArrayOf(), 173)
    }
}
