/*
 * Wraps a LocationClient and the platform LocationManager for one lifecycle owner, building the
 * configured client at construction and destroying it when the owner is destroyed. Without a
 * client, after onDestroy or a failed startClient, every client call does nothing. Freshness rests
 * on LocationState.timestamp, stamped by doLocate and checked against a one-hour window.
 */
package app.location.state

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationListenerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.state.StateCheck
import app.location.client.LocationClient
import app.location.client.LocationClientOption
import app.location.client.LocationResultListener
import app.permission.PermissionHelper
import app.prefs.store.KeyValueStore
import app.service.locator.ServiceLocator
import app.startup.AppLogger
import app.startup.application
import com.zc.dc.ORIM as StringDecoder
import app.util.hooks.ResolverHolder

class LocationTracker(owner: LifecycleOwner) : DefaultLifecycleObserver {
    private val settingsLazy: Lazy<KeyValueStore> = lazy { KeyValueStore.instance }
    private val networkInfoLazy: Lazy<StateCheck?> = lazy { ServiceLocator.get(StateCheck::class.java) }
    private val locationManager: LocationManager
    private var locationClient: LocationClient? = null
    private var locationOption: LocationClientOption? = null
    private var callback: LocationCallback? = null

    val networkInfo: StateCheck?
        get() = networkInfoLazy.value

    /**
     * Privacy flags are set on LocationClient before startClient creates the client; registering
     * as observer lets onDestroy release it.
     */
    init {
        locationManager = application.getSystemService(StringDecoder.decode(byteArrayOf(),205)) as LocationManager
        LocationClient.updatePrivacyShow(application, true, true)
        LocationClient.updatePrivacyAgree(application, true)
        owner.lifecycle.addObserver(this)
        startClient()
    }

    /**
     * Combines both listener types with no-op defaults, so one object serves the client and
     * LocationManager.
     */
    interface LocationCallback : LocationResultListener,
        LocationListenerCompat {
        override fun onLocationChanged(location: Location) {
            // no-op
        }

        override fun onProviderEnabled(provider: String) {
            // no-op
        }

        override fun onProviderDisabled(provider: String) {
            // no-op
        }
    }

    /** A screen's callback that also takes the located result with its address. */
    interface InfoCallback : LocationCallback

    @SuppressLint("MissingPermission")
    fun doLocate(callback: LocationCallback) {
        val networkEnabled = isNetworkEnabled
        val expired = isLocationExpired
        AppLogger.D(StringDecoder.decode(byteArrayOf(),139) + networkEnabled + StringDecoder.decode(byteArrayOf(),0) + expired)
        // Stamps the time only when isNetworkEnabled is false or the last stamp is over an hour
        // old, and only with the permission granted; otherwise nothing changes.
        if ((!networkEnabled || expired) && PermissionHelper.hasPermission(
                application,
                StringDecoder.decode(byteArrayOf(),19)
            )
        ) {
            LocationState.timestamp = System.currentTimeMillis()
        }
    }

    /**
     * Stored even without a client; a client created later by startClient is not given it.
     */
    fun setCallback(callback: LocationCallback) {
        this.callback = callback
        locationClient?.setLocationListener(callback)
    }

    fun startClient() {
        try {
            locationClient = LocationClient(application)
            locationOption = createLocationOption()
            locationClient?.setLocationOption(locationOption)
        } catch (e: Exception) {
            AppLogger.E(e.toString())
        }
    }

    fun stopClient() {
        try {
            locationClient?.stopLocation()
        } catch (e: Exception) {
            AppLogger.E(e.toString())
        }
    }

    val isNetworkEnabled: Boolean
        get() = networkInfo?.isReady() != false

    val isLocationExpired: Boolean
        get() = (System.currentTimeMillis() - LocationState.timestamp) > (60 * 60 * 1000)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        locationClient?.onDestroy()
        locationClient = null
        locationOption = null
    }

    fun clientStart() {
        try {
            locationClient?.startLocation()
        } catch (e: Exception) {
            AppLogger.E(e.toString())
        }
    }

    fun startWithCallback(callback: () -> Unit) {
        try {
            locationClient?.startLocation()
        } catch (e: Exception) {
            AppLogger.E(e.toString())
        }
    }

    /**
     * Removal goes to both sources since a LocationCallback can be registered with either.
     */
    fun removeListener(listener: LocationCallback) {
        locationClient?.unRegisterLocationListener(listener)
        locationManager.removeUpdates(listener)
    }

    fun createLocationOption(): LocationClientOption {
        val option = LocationClientOption()
        ResolverHolder.setInit(false)
        // Continuous updates every 5 s with address lookup, a 30 s HTTP timeout, GPS not preferred
        // first, and cached results allowed.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setGpsFirst(false)
        option.setHttpTimeOut(30000)
        option.setInterval(5000)
        option.setNeedAddress(true)
        option.setOnceLocation(false)
        option.setOnceLocationLatest(false)
        // The protocol is set through a class-level call rather than on this option.
        LocationClientOption.setLocationProtocol(LocationClientOption.LocationProtocol.HTTPS)
        option.setSensorEnable(false)
        option.setWifiScan(true)
        option.setLocationCacheEnable(true)
        option.setGeoLanguage(LocationClientOption.GeoLanguage.DEFAULT)
        return option
    }
}
