/*
 * Fills BaseAppInfo with local values. The lifecycle and SDK hooks do nothing, and the OAID is
 * whatever was last cached. The unique id, device id and UUID are fetched from TokenReader,
 * DeviceIdProvider and FeatureGate on every call.
 */
package app.device.info.impl

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.DeviceIdProvider
import app.device.info.BaseAppInfo
import app.feature.gate.FeatureGate
import app.resources.xml.TokenReader

/** The app info used until another is set: device values from this app's own id readers, no SDK behind it. */
class DefaultAppInfo : BaseAppInfo() {
    private var oaid: String? = null
    /**
     * One LiveData backs both observeConsent and observeAgreement and starts false. This class
     * never changes it, so a value written through observeConsent is what observeAgreement
     * reports.
     */
    private val consent = MutableLiveData(false)

    override fun init(context: Context) {}
    override fun resetState() { oaid = null }
    override fun setCachedOaid(oaid: String?) { this.oaid = oaid }
    override fun attachActivity(activity: Activity?) {}
    override fun showPrivacyDialog(activity: Activity?) {}
    override fun requestPermission(activity: Activity?) {}
    override fun startSdk() {}
    override fun setLogLevel(level: Int) {}
    override fun getUniqueId(): String = TokenReader().read()
    override fun getToken(): String = ""
    override fun observeConsent(): MutableLiveData<Boolean> = consent
    override fun getDeviceId(): String = DeviceIdProvider.INSTANCE.deviceId
    /**
     * Gives an empty string when nothing was cached and after resetState.
     */
    override fun getOaid(): String = oaid ?: ""
    override fun getDeviceUuid(): String = FeatureGate.getInstance().getUuid()
    override fun observeAgreement(): LiveData<Boolean> = consent
    override fun getModel(): String = Build.MODEL
    override fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
