package app.ads.bridge2

import android.webkit.JavascriptInterface

import androidx.lifecycle.LifecycleOwner

import com.zc.dc.ORIM

import app.main.im.session.connect.SessionConnector as SessionManager
import app.lifecycle.binding.LifecycleLogger
import app.netinfo.SharedValue

import com.zc.dc.ORIM as StringDecoder

/**
 * 广告的 js 回调桥
 */
class AdJsBridge(private val owner: LifecycleOwner) {

    @JavascriptInterface
    fun onAdShow(adType: Int) {
        SharedValue.warn(StringDecoder.O0000(byteArrayOf(), 50), ORIM.O0000(byteArrayOf(), 86) + adType)

        if (SessionManager.getInstance().isOnline(ORIM.O0000(byteArrayOf(), 76))) {
            SessionManager.getInstance().observe(owner, StringDecoder.O0000(byteArrayOf(), 10), AdShowCallback())
        } else {
            SessionManager.getInstance().detach(owner, ORIM.O0000(byteArrayOf(), 107), LifecycleLogger())
        }
    }
}
