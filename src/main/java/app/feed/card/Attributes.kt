/*
 * Holds four mutable text fields, each starting empty, and joins them into one string in toString.
 */
package app.feed.card

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class Attributes {
    var name: String = ""
    var title: String = ""
    var url: String = ""
    var path: String = ""

    override fun toString(): String {
        // Values appear in the fixed order name, title, url, path, each preceded by a decoded
        // segment, with one more segment at the end.
        return StringDecoder.decode(byteArrayOf(), 20) + name +
                ORIM.decode(byteArrayOf(), 70) + title +
                ORIM.decode(byteArrayOf(), 110) + url +
                StringDecoder.decode(byteArrayOf(), 43) + path +
                StringDecoder.decode(byteArrayOf(), 60)
    }
}
