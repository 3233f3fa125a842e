/*
 * Turns three splash ad events (launch, click, close) into route requests passed to RouteNavigator
 * with the caller's context; each method builds a fixed pair of decoded strings, and the object
 * holds no state.
 */
package app.ads.splash2

import android.content.Context
import app.cache.RouteNavigator
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

object AdReporter {
    
    fun reportLaunch(context: Context) {
        RouteNavigator.openRoute(context, RouteNavigator.RouteRequest(StringDecoder.decode(byteArrayOf(), 34), ORIM.decrypt(byteArrayOf(), 98)))
    }
    
    fun reportClick(context: Context) {
        RouteNavigator.openRoute(context, RouteNavigator.RouteRequest(StringDecoder.decode(byteArrayOf(), 229), ORIM.decrypt(byteArrayOf(), 85)))
    }
    
    fun reportClose(context: Context) {
        RouteNavigator.openRoute(context, RouteNavigator.RouteRequest(ORIM.decrypt(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 99)))
    }
}
