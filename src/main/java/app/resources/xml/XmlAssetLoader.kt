/*
 * Parses a flat XML document from a subclass-supplied stream into name/value entries, kept both as
 * an ordered list and as a name index. loadEntries skips ahead to the root start tag, parseEntries
 * collects each direct child's name and text, and both collections are then replaced under a lock.
 * getEntries loads lazily and logs failures instead of throwing. get reads only the index, so it
 * returns empty strings until a load succeeds.
 */
package app.resources.xml

import android.content.Context
import com.zc.dc.ORIM
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import app.global.ApplicationHolder
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlAssetLoader {

    /**
     * An empty list makes getEntries load again, so a document with no child elements is re-parsed
     * on every call.
     */
    private var entries: List<Entry> = ArrayList()
    /**
     * Keyed by element name: when names repeat, the later entry wins here, while entries keeps
     * both.
     */
    private val index: MutableMap<String, Entry> = HashMap(16)

    val context: Context get() = ApplicationHolder.getApplication()

    abstract val rootTag: String

    abstract fun openStream(): InputStream

    data class Entry(var name: String, var value: String)

    /**
     * Must be called with the parser on the root start tag. For <root><a>1</a><b><c/>x</b></root>
     * it returns a=1 and b=x. The nested c is skipped, and the last text seen inside an element
     * becomes its value.
     */
    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val result: MutableList<Entry> = ArrayList<Entry>()
        var entry: Entry? = null

        var done = false
        while (!done) {
            val next = parser.next()
            if (next == XmlPullParser.END_TAG && parser.name == rootTag) {
                done = true
                continue
            }
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (entry != null) {
                        skipSubtree(parser)
                    } else {
                        entry = Entry(parser.name, "")
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (entry != null) {
                        result.add(entry)
                    }
                    entry = null
                }
                XmlPullParser.TEXT -> {
                    entry?.let { it.value = parser.text ?: "" }
                }
            }
        }

        return result
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun skipSubtree(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Depth counts the open elements, so the loop ends just past the end tag that matches the
        // caller's start tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    fun getEntries(): List<Entry> {
        if (entries.isEmpty()) {
            try {
                loadEntries()
            } catch (e: Exception) {
                Logger2.logException(e, ORIM.decrypt(byteArrayOf(), 146) + rootTag + StringDecoder.decode(byteArrayOf(), 45))
            }
        }
        return entries
    }

    fun loadEntries() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 45), false)
        openStream().use { stream ->
            InputStreamReader(stream, ORIM.decrypt(byteArrayOf(), 112)).use { reader ->
                parser.setInput(reader)
                // advance to the root start tag
                var event = parser.next()
                // Skips the prolog, comments and whitespace so parseEntries starts on the first
                // element, which it requires to be rootTag.
                while (event != XmlPullParser.START_TAG) {
                    event = parser.next()
                }
                val loaded = parseEntries(parser)
                synchronized(this) {
                    entries = loaded
                    index.clear()
                    for (e in loaded) {
                        index[e.name] = e
                    }
                }
            }
        }
    }

    /**
     * A missing key gives an empty string, the same as an element with no text.
     */
    operator fun get(key: String): String {
        val entry = index[key]
        return entry?.value ?: ""
    }

    companion object Factory {

        @JvmStatic
        fun create(assetPath: String, rootTag: String): XmlAssetLoader = AssetLoader(assetPath, rootTag)
    }

    class AssetLoader(
        private val assetPath: String,
        override val rootTag: String
    ) : XmlAssetLoader() {

        override fun openStream(): InputStream = context.assets.open(assetPath)
    }
}
