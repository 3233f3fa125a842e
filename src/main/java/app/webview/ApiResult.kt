/*
 * Holds one string that applyTo copies into a WebViewFragment's url; equality and hashing use only
 * that string.
 */
package app.webview

import com.zc.dc.ORIM

class ApiResult {
    /**
     * Must be assigned before any member reads it, or the read throws.
     */
    lateinit var value: String
    fun applyTo(fragment: WebViewFragment) {
        fragment.url = value
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ApiResult) return false
        if (value != o.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return ORIM.decode(byteArrayOf(
        ), 203) + value + ")"
    }
}
