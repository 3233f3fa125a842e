/*
 * Holds the parameters of one connection: the url, lifecycle owner, credential slots, headers,
 * callback and counters, with every property mutable except url. Only the constructor properties
 * take part in the generated equals, hashCode and copy, so body fields such as headers or
 * credential are neither compared nor carried into a copy. Headers are created lazily by
 * addHeader.
 */
package app.net.session

import androidx.lifecycle.LifecycleOwner
import app.ad.render.Credential
import app.feed.card.FeedCard
import com.zc.dc.ORIM
import java.util.HashMap

/**
 * 连接参数数据类。
 */
data class Connection(
    val url: String,
    var owner: LifecycleOwner? = null,
    var defaultCredential: Credential? = null,
    var startTime: Long = 0L,
    var priority: Int = 0
) {
    var headers: HashMap<String, String>? = null
    var callback: FeedCard? = null
    var timeout: Int = 0
    var retries: Int = 0
    var tag: String = ""
    var flags: Int = 0

    var credential: Credential? = null

    var fallbackCredential: Credential? = null

    var backupCredential: Credential? = null

    /**
     * 将两个参数分别写入两个固定的 header 键下，headers 为空时先创建。
     */
    fun addHeader(key: String, value: String) {
        if (headers == null) {
            headers = HashMap()
        }
        // A second call overwrites both entries, so the map holds only the latest pair written
        // here.
        headers?.put(ORIM.O0000(byteArrayOf(), 167), key)
        headers?.put(ORIM.O0000(byteArrayOf(), 156), value)
    }

    // owner 与 defaultCredential 只输出是否存在
    override fun toString(): String {
        // headers, callback, timeout, retries and the other three credential fields are left out
        // of this string.
        return StringBuilder()
            .append(ORIM.O0000(byteArrayOf(), 76))
            .append(url)
            .append(ORIM.O0000(byteArrayOf(), 37)).append(owner != null)
            .append(ORIM.O0000(byteArrayOf(), 102))
            .append(defaultCredential != null)
            .append(ORIM.O0000(byteArrayOf(), 124)).append(startTime)
            .append(ORIM.O0000(byteArrayOf(), 73)).append(priority)
            .append(ORIM.O0000(byteArrayOf(), 104)).append(tag)
            .append(ORIM.O0000(byteArrayOf(), 170)).append(flags).append(')')
            .toString()
    }
}
