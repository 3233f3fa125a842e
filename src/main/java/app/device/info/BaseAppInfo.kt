/*
 * Supplies the AppInfo answers that can be read from the running Application: app id, channel,
 * brand and manufacturer from metadata lookups with fallbacks, plus label, version and package
 * name. Lifecycle, consent, identifier and model methods stay abstract for subclasses. The
 * metadata and package getters fetch the Application from ApplicationHolder on every call, and no
 * result is cached, so each call repeats its lookup.
 */
package app.device.info

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.holder.AppInfo
import app.global.ApplicationHolder
import app.links.config.WeatherCardManager
import app.network.AdTracker
import app.network.PackageUtils
import com.zc.dc.ORIM as StringDecoder
import com.app.bridge.DeviceInfo
import com.zc.dc.ORIM

/**
 * App 信息的抽象基类
 *
 * 从 Application 读取的通用信息在此实现，其余方法由子类实现
 */
abstract class BaseAppInfo : AppInfo {

    abstract override fun init(context: Context)

    abstract override fun resetState()

    abstract override fun setCachedOaid(oaid: String?)

    abstract override fun attachActivity(activity: Activity?)

    abstract override fun showPrivacyDialog(activity: Activity?)

    abstract override fun requestPermission(activity: Activity?)

    abstract override fun startSdk()

    abstract override fun setLogLevel(level: Int)

    /**
     * Reads an Application metadata entry through AdTracker.readMetaData with two decoded
     * arguments; a null lookup is replaced by a third decoded constant.
     */
    override fun getAppId(): String {
        return AdTracker.readMetaData(ApplicationHolder.getApplication(), ORIM.decrypt(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 29))
            ?: ORIM.decrypt(byteArrayOf(), 201)
    }

    override fun getAppName(): String {
        // toString converts the label returned by PackageUtils into a String.
        return PackageUtils.getSelfAppLabel(ApplicationHolder.getApplication()).toString()
    }

    override fun getAppVersion(): String {
        // Returns what PackageUtils.getAppName yields for the Application, which is a different
        // call from the label lookup in getAppName above.
        return PackageUtils.getAppName(ApplicationHolder.getApplication())
    }

    override fun getChannel(): String {
        // Uses the same lookup-with-fallback pattern as getAppId, with its own decoded key,
        // default and fallback.
        return AdTracker.readMetaData(ApplicationHolder.getApplication(), ORIM.decrypt(byteArrayOf(), 64), ORIM.decrypt(byteArrayOf(), 191))
            ?: ORIM.decrypt(byteArrayOf(), 239)
    }

    override fun getPackageName(): String {
        return ApplicationHolder.getApplication().getPackageName()
    }

    /**
     * Hands the whole transform to DeviceInfo.decryptValue and needs no Application.
     */
    override fun decodeText(encoded: String): String {
        return DeviceInfo.decryptValue(encoded, "")
    }

    abstract override fun getUniqueId(): String

    abstract override fun getToken(): String

    abstract override fun observeConsent(): MutableLiveData<Boolean>

    abstract override fun getDeviceId(): String

    abstract override fun getOaid(): String

    abstract override fun getDeviceUuid(): String

    abstract override fun observeAgreement(): LiveData<Boolean>

    override fun getBrand(): String {
        // Brand and manufacturer use the same metadata lookup with fallback, but decode their
        // arguments through the StringDecoder alias of ORIM.decode rather than ORIM.decrypt.
        return AdTracker.readMetaData(ApplicationHolder.getApplication(), StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 223))
            ?: StringDecoder.decode(byteArrayOf(), 103)
    }

    abstract override fun getModel(): String

    override fun getManufacturer(): String {
        return AdTracker.readMetaData(ApplicationHolder.getApplication(), StringDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 21))
            ?: StringDecoder.decode(byteArrayOf(), 207)
    }

    override fun getSdkInt(): Int {
        // The value comes from WeatherCardManager's max count, not from the platform build.
        return WeatherCardManager.getInstance().getMaxCount()
    }

    abstract override fun getSdkVersion(): Int
}
