/*
 * Mirrors four FeedRepository LiveData streams into its own MutableLiveData fields, so the cards
 * read the view model while the repository stays the place the data first arrives.
 */
package app.weather.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.aqi.history.DailyAqiWrapper
import app.aqi.realtime.RealtimeResponse
import app.feed.FeedRepository
import app.ui.base2.BaseViewModel
import app.weather.location.GeoLocation
import weather.hourly.HourlyResponse

/**
 * The weather shown by the home cards, shared by the activity's fragments: the realtime weather ([location]),
 * the daily forecast with life indices and air quality ([status]), the place ([weatherInfo]) and the hourly
 * forecast ([city]). The feed (app.feed.FeedRepository) hands its data to these values.
 */
class WeatherViewModel : BaseViewModel() {
    val location = MutableLiveData<RealtimeResponse?>()
    val status = MutableLiveData<DailyAqiWrapper?>()
    val weatherInfo = MutableLiveData<GeoLocation>()
    val city = MutableLiveData<HourlyResponse?>()

    /** Called by each card with its lifecycle: the feed's data comes into these values while the card lives. */
    fun observeLifecycle(owner: LifecycleOwner) {
        // Each observer copies with setValue, so updates land on the main thread and stop when the
        // owner is destroyed. Every card that calls this adds its own set of four observers, all
        // writing the same values; the last write wins and the values are equal anyway.
        FeedRepository.listLiveData.observe(owner) { location.value = it }
        FeedRepository.statusLiveData.observe(owner) { status.value = it }
        FeedRepository.detailLiveData.observe(owner) { weatherInfo.value = it }
        FeedRepository.configLiveData.observe(owner) { city.value = it }
    }
}
