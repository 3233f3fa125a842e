package app.weather.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.aqi.history.DailyAqiWrapper
import app.aqi.realtime.RealtimeResponse
import app.ui.base2.BaseViewModel
import app.weather.location.GeoLocation
import weather.hourly.HourlyResponse

/**
 * The weather shown by the home cards, shared by the activity's fragments: the realtime weather ([location]),
 * the daily forecast with life indices and air quality ([status]), the place ([weatherInfo]) and the hourly
 * forecast ([city]). The feed (app.feed.FeedRepository, part P10) hands its data to these values.
 */
class WeatherViewModel : BaseViewModel() {
    val location = MutableLiveData<RealtimeResponse?>()
    val status = MutableLiveData<DailyAqiWrapper?>()
    val weatherInfo = MutableLiveData<GeoLocation>()
    val city = MutableLiveData<HourlyResponse?>()

    /** Called by each card with its lifecycle; the feed joins here once it is in the build. */
    fun observeLifecycle(owner: LifecycleOwner) {}
}
