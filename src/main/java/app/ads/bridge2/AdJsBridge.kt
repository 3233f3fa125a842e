package app.ads.bridge2

import android.webkit.JavascriptInterface

import androidx.lifecycle.LifecycleOwner

import com.zc.dc.ORIM

import app.im.session.SessionManager
import app.lifecycle.binding.LifecycleLogger
import app.log.AppLogger
import app.log.ext.warn

import com.zc.dc.ORIM as StringDecoder

/**
 * 广告的 js 回调桥
 */
class AdJsBridge(private val owner: LifecycleOwner) {

    @JavascriptInterface
    fun onAdShow(adType: Int) {
        AppLogger.warn(StringDecoder.O0000(byteArrayOf(), 50), ORIM.O0000(byteArrayOf(), 86) + adType)

        if (SessionManager.instance.isOnline(ORIM.O0000(byteArrayOf(), 76))) {
            SessionManager.instance.observe(owner, StringDecoder.O0000(byteArrayOf(), 10), AdShowCallback())
        } else {
            SessionManager.instance.detach(owner, ORIM.O0000(byteArrayOf(), 107), LifecycleLogger())
        }
    }
}
