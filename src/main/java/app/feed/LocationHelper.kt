/*
 * Gets a device position from the positioning client and passes it to a WebView page, which
 * returns a BdLocation through a JavaScript bridge. Separately, it holds a GeoLocation in memory,
 * in LiveData and as JSON in the key-value store. startLocating configures and starts the client,
 * and its listener hands each fix to loadLocationWeb. reportLocation and reportInBackground build
 * a GeoLocation from text or an IP lookup and store it through setLocation. getLocation prefers
 * the in-memory value and otherwise reads the stored JSON.
 */
package app.feed

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.base.util.JsonUtils
import app.ipinfo.network.IpInfoFetcher
import app.base.common.core.support.log.Logger2
import app.positioning.sdk.client.LocationOption
import app.positioning.sdk.client.ApiResult
import app.positioning.sdk.client.LocationResult
import app.prefs.store.KeyValueStore
import com.zc.dc.ORIM as StringDecoder
import app.startup.AppLogger
import app.ui.util.ViewUtils
import app.weather.location.GeoLocation
import app.weather.model.BdLocation
import com.zc.dc.ORIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LocationHelper {
    /**
     * Last location stored or refreshed in this process; null until setLocation or refreshLocation
     * finds one.
     */
    private var lastLocation: GeoLocation? = null
    private val repository: KeyValueStore by lazy { KeyValueStore.instance }
    private val locationLiveData = MutableLiveData<GeoLocation>()
    private var enabled = true


    @SuppressLint("SetJavaScriptEnabled")
    fun startLocating(
        context: Context,
        locationCallback: (BdLocation) -> Unit
    ) {
        Logger2.logDebug(
            ORIM.decode(byteArrayOf(), 10),
            ORIM.decode(byteArrayOf(), 255)
        )
        // The client is created per call, so every startLocating call starts its own client.
        val mLocationClient: ApiResult
        val option = LocationOption()
        option.setLocationPurpose(LocationOption.LocationPurpose.SignIn)

        option.setLocationMode(LocationOption.ResultCallback.Hight_Accuracy)

        option.setNeedAddress(true)

        mLocationClient = ApiResult(context)
        mLocationClient.setOption(option)
        // Each fix is turned into a page load; the client is stopped inside that handler.
        mLocationClient.setListener { bdLocation ->
            loadLocationWeb(
                context,
                mLocationClient,
                locationCallback,
                bdLocation
            )
        }
        mLocationClient.start()
    }

    /**
     * 反馈定位信息
     *
     * @param ad  小区或大区
     * @param l  城市/州
     * @param pt 测定出位置的经纬度数值
     * @param t  定位来源,手动输入,IP定位等
     */
    fun reportLocationFor(
        context: LocationHelper,
        ad: String,
        l: String,
        pt: String,
        t: Int
    ) {
        context.reportLocation(ad, l, pt, t)
    }

    private fun loadLocationWeb(
        context: Context,
        mLocationClient: ApiResult,
        locationCallback: (BdLocation) -> Unit,
        bdLocation: LocationResult
    ) {
        // Longitude comes first, so a fix at longitude 116.4 and latitude 39.9 becomes
        // "116.4,39.9", appended to the page address.
        val location = bdLocation.longitude.toString() + "," + bdLocation.latitude.toString()
        Logger2.logDebug(ORIM.decode(byteArrayOf(), 25), ORIM.decode(byteArrayOf(), 72) + location)
        @SuppressLint("SetJavaScriptEnabled") val webView = WebView(context)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = true
        webSettings.builtInZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 开启缓存
        webSettings.domStorageEnabled = true // 开启 DOM Storage
        // The page may not load plain HTTP content while it is served over a secure connection.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // 页面通过该桥接对象回传定位结果
        val weatherBridge = WeatherBridge(webView).apply {
            setLocationCallback(locationCallback)
        }
        webView.addJavascriptInterface(weatherBridge, StringDecoder.decode(byteArrayOf(), 88))
        webView.loadUrl(StringDecoder.decode(byteArrayOf(), 246) + location)
        // Stopping here, after the page load has been started, keeps the client from producing
        // further fixes for this request.
        mLocationClient.stop()
    }

    fun refreshLocation() {
        val loc = fetchLocation()
        loc?.let {
            lastLocation = it
            // Uses setValue, so refreshLocation must run on the main thread, unlike setLocation.
            locationLiveData.value = it
        }
    }

    fun reportLocation(
        ad: String,
        l: String,
        pt: String,
        t: Int
    ) {
        try {
            AppLogger.logDebug(StringDecoder.decode(byteArrayOf(), 86) + ad + ORIM.decode(byteArrayOf(), 118) + pt)
            // The first part is read as latitude and the second as longitude; with fewer than two
            // parts nothing is stored and no error is logged.
            val d = pt.split(ORIM.decode(byteArrayOf(), 95))
            if (d.size >= 2) {
                val latitude2 = d[0].toDouble()
                val longitude2 = d[1].toDouble()
                val loc = GeoLocation(
                    ad,
                    l,
                    "",
                    "",
                    latitude2,
                    longitude2
                )
                loc.applyValue(t)
                setLocation(loc)
            }
        } catch (e: Exception) {
            AppLogger.E(StringDecoder.decode(byteArrayOf(), 172) + e)
        }
    }

    fun getLocation(): GeoLocation? {
        // The stored fallback is not cached into lastLocation, so each call re-reads storage until
        // a location is set.
        return lastLocation ?: fetchLocation()
    }

    fun getLocationLiveData(): MutableLiveData<GeoLocation> {
        return locationLiveData
    }

    fun getStorage() = repository

    fun reportInBackground() {
        // The lookup runs on the IO dispatcher, and the result is handled on Main because the
        // toast needs the UI thread.
        GlobalScope.launch(Dispatchers.IO) {
            val info = IpInfoFetcher.fetchIpInfo()
            withContext(Dispatchers.Main) {
                if (info == null) {
                    AppLogger.E(ORIM.decode(byteArrayOf(), 114))
                    ViewUtils.showToast(StringDecoder.decode(byteArrayOf(), 37))
                } else {
                    // City and district are joined with no separator, so "A" and "B" become "AB";
                    // the point is "latitude,longitude" and the source value is 1.
                    reportLocationFor(
                        this@LocationHelper,
                        info.city + info.district,
                        info.province,
                        "${info.toLocationPoint().latitude},${info.toLocationPoint().longitude}",
                        1
                    )
                }
            }
        }
    }

    fun fetchLocation(): GeoLocation? {
        return JsonUtils.fromJson2(
            getStorage().getString(StringDecoder.decode(byteArrayOf(), 32), ""),
            GeoLocation::class.java
        )
    }

    fun setLocation(loc: GeoLocation) {
        // Storage is written first, then memory, then the LiveData is notified via postValue, so
        // this can be called off the main thread.
        saveLocation(loc)
        lastLocation = loc
        locationLiveData.postValue(loc)
    }

    fun saveLocation(loc: GeoLocation) {
        // If serialization returns null, nothing is written and the stored value stays as it was.
        JsonUtils.toJson2(loc)?.let { getStorage().putString(StringDecoder.decode(byteArrayOf(), 159), it) }
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
