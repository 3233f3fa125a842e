/*
 * Handles download requests from a web view. Requests with no URL or a non-positive content length
 * are dropped with a trace log. Other URLs go to a WebProvider, which is looked up through the
 * router once and then cached.
 */
package app.cache

import android.webkit.DownloadListener
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import com.alibaba.android.arouter.launcher.ARouter

class DownloadStarter : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Null and empty URLs are both rejected, so url is non-null below.
        if (url.isNullOrEmpty()) {
            Logger2.logTrace(ORIM.decode(byteArrayOf(), 73))
            return
        }
        if (contentLength <= 0) {
            Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 94))
            return
        }
        if (handler != null) {
            Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 144) + url + "]")
            handler?.openUrl(url)
        } else {
            Logger2.logTrace(ORIM.decode(byteArrayOf(), 172))
        }
    }

    /**
     * Resolved on first access from onDownloadStart. A null result is cached too, so a missing
     * provider is never looked up again and each later download only logs.
     */
    private val handler by lazy(DownloadHandlerProvider)

    object DownloadHandlerProvider : () -> WebProvider? {
        override fun invoke(): WebProvider? {
            val any = ARouter.getInstance().build(ORIM.decode(byteArrayOf(), 155)).navigation()
            if (any == null) {
                return null
            }
            // A routed object of any other type yields null rather than throwing.
            return any as? WebProvider
        }
    }
}
