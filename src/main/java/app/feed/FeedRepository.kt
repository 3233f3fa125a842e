package app.feed

import androidx.lifecycle.MutableLiveData
import app.aqi.history.DailyAqiWrapper
import app.aqi.realtime.RealtimeResponse
import app.location.service.open.Opener
import app.network.api.ApiRepository
import app.service.locator.ServiceLocator
import app.startup.AppLogger
import com.zc.dc.ORIM as StringDecoder
import weather.hourly.HourlyResponse
import app.weather.location.GeoLocation
import weather.minutely.MinutelyResponse
import com.zc.dc.ORIM
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the feed's live data.
 * Subscribes to location updates and loads the data for each location.
 */
object FeedRepository {

    /**
     * Set only after the whole start sequence has run, so once that happens every later start call
     * returns at once.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * The timer is created on first access to service, which start triggers through
     * requestRefresh.
     */
    private val serviceLazy = lazy { WeatherTimer() }
    val service: WeatherTimer get() = serviceLazy.value
    val detailLiveData = MutableLiveData<GeoLocation>()
    val listLiveData = MutableLiveData<RealtimeResponse?>()
    val statusLiveData = MutableLiveData<DailyAqiWrapper?>()
    val configLiveData = MutableLiveData<HourlyResponse?>()
    val stateLiveData = MutableLiveData<MinutelyResponse?>()

    /**
     * Each publishDetail launch uses whatever scope is current at that moment, so replacing it
     * affects only later loads, not ones already running.
     */
    var scope = CoroutineScope(Dispatchers.IO)
        set(value) {
            field = value
        }

    /**
     * Starts the feed once.
     * Sets up location tracking, the refresh callback and the opener.
     */
    fun start() {
        // Guards against a second forever-observer and timer callback, which would load and post
        // each location twice.
        if (initialized.get()) return

        // The location observer is registered before the refresh callback, so a location update
        // can start a load before the timer is wired.
        observeDetails()
        requestRefresh()
        openRoute()
        LocationHelper.reportInBackground()

        initialized.set(true)
    }

    /**
     * Called for each location update. Posts the location and loads its data.
     */
    fun onDetailLoaded(location: GeoLocation) {
        // postValue lets updates arrive off the main thread, and observers get the location before
        // any of its data is posted.
        detailLiveData.postValue(location)
        publishDetail(location)
    }

    fun requestRefresh() {
        // Each timer callback reloads data for the last known location rather than requesting a
        // new one.
        service.setCallback {
            publishCached()
        }
    }

    fun openRoute() {
        ServiceLocator.get(Opener::class.java)?.open()
    }

    fun publishCached() {
        // With no location known yet, the refresh does nothing.
        val location = LocationHelper.getLocation() ?: return
        publishDetail(location)
    }

    fun observeDetails() {
        LocationHelper.refreshLocation()
        // observeForever never removes this observer, so it stays registered as long as the
        // repository object exists.
        LocationHelper.getLocationLiveData().observeForever { location ->
            onDetailLoaded(location)
        }
    }

    /**
     * Loads all data for the location in order and posts the results to live data.
     */
    fun publishDetail(location: GeoLocation) {
        // The four loads run one after another in a single coroutine, each suspending until its
        // flow completes, so a flow that never ends holds back the ones after it.
        scope.launch {
            fetchItems(location)
            fetchList(location)
            fetchDetail(location)
            fetchPage(location)
        }
    }

    suspend fun fetchItems(location: GeoLocation) {
        coroutineScope {
            ApiRepository.fetchRoutes(location.latitude, location.longitude)
                .collect { response ->
                    val output = response?.result as RealtimeResponse?
                    output?.setSource(location)
                    // A null response or null result posts null, while a non-null result of
                    // another type fails the cast and throws inside the collector.
                    listLiveData.postValue(output)

                    // The log line joins a decoded prefix, the response unit and the result, and a
                    // null unit shows as the text null.
                    val logMsg = ORIM.decode(byteArrayOf(), 23) + (response?.unit) + ' ' + output
                    AppLogger.logDebug(logMsg)
                }
        }
    }

    suspend fun fetchDetail(location: GeoLocation) {
        coroutineScope {
            ApiRepository.fetchByLocation(location.latitude, location.longitude)
                .collect { response ->
                    val output = response?.result as HourlyResponse?
                    configLiveData.postValue(output)

                    val logMsg = ORIM.decode(byteArrayOf(), 2) + output
                    AppLogger.logDebug(logMsg)
                }
        }
    }
    suspend fun fetchList(location: GeoLocation) {
        coroutineScope {
            ApiRepository.fetchWithTimestamp(location.latitude, location.longitude)
                .collect { response ->
                    val output = response?.result as DailyAqiWrapper?
                    output?.setSource(location)
                    // Tagged with its location like the realtime result, whereas the hourly and
                    // minutely results are posted untagged.
                    statusLiveData.postValue(output)

                    val logMsg = ORIM.decode(byteArrayOf(), 59) + output
                    AppLogger.logDebug(logMsg)
                }
        }
    }
    suspend fun fetchPage(location: GeoLocation) {
        coroutineScope {
            ApiRepository.fetchNearbyStations(location.latitude, location.longitude)
                .collect { response ->
                    val output = response?.result as MinutelyResponse?
                    stateLiveData.postValue(output)

                    // StringDecoder is an import alias of ORIM, so this is the same decoder the
                    // other loads use.
                    val logMsg = StringDecoder.decode(byteArrayOf(), 188) + output
                    AppLogger.logDebug(logMsg)
                }
        }
    }
}
