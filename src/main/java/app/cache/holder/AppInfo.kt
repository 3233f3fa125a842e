/*
 * A contract for an app-and-device info provider. init takes a context, the activity hooks take
 * the current activity, and the getters answer app identity, device identifiers and build numbers.
 * Consent and agreement come as LiveData so callers observe changes instead of polling. Consent's
 * type is mutable, so holders may also post to it.
 */
package app.cache.holder

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** What the SDK layer needs to know of the app and the device ([app.device.info.BaseAppInfo] is the base). */
interface AppInfo {
    fun init(context: Context)
    fun resetState()
    fun setCachedOaid(oaid: String?)
    fun attachActivity(activity: Activity?)
    fun showPrivacyDialog(activity: Activity?)
    fun requestPermission(activity: Activity?)
    fun startSdk()
    fun setLogLevel(level: Int)
    fun getAppId(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getChannel(): String
    fun getPackageName(): String
    fun decodeText(encoded: String): String
    fun getUniqueId(): String
    fun getToken(): String
    fun observeConsent(): MutableLiveData<Boolean>
    fun getDeviceId(): String
    fun getOaid(): String
    fun getDeviceUuid(): String
    fun observeAgreement(): LiveData<Boolean>
    fun getBrand(): String
    fun getModel(): String
    fun getManufacturer(): String
    fun getSdkInt(): Int
    fun getSdkVersion(): Int
}
