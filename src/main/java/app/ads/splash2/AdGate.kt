/*
 * Answers ad-gating questions from AppSdk state and AppConfig2 values; each method reads the
 * current state on every call and stores nothing itself.
 */
package app.ads.splash2

import com.zc.dc.ORIM as StringDecoder
import app.databinding.layouts.AppSdk
import com.zc.dc.ORIM

object AdGate {
    
    fun isAdEnabled(): Boolean {
        return AppSdk.isEnabled()
    }
    
    fun canShowAd(): Boolean {
        // True when the SDK is enabled or when no config is loaded, so a missing or empty config
        // does not block ads.
        return isAdEnabled() || isSwitchOff()
    }
    
    fun isSwitchOff(): Boolean {
        val config = app.config.model.AppConfig2.configSource
        return config == null || !config.hasAnyConfig()
    }
    
    fun isEmptyValue(): Boolean {
        val value = app.config.model.AppConfig2.getValue(ORIM.decrypt(byteArrayOf(), 166))
        return value.isEmpty() || value == ORIM.decrypt(byteArrayOf(), 161)
    }
    
    fun isSpecialMode(): Boolean {
        return app.config.model.AppConfig2.getValue(StringDecoder.decode(byteArrayOf(), 89)) == ORIM.decrypt(byteArrayOf(), 35)
    }
}
