package app.network.api;

import OOOOOO0.O0000O.oO00oOOo_2;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import app.aqi.history.DailyAqiWrapper;
import app.aqi.realtime.RealtimeResponse;
import app.location.response.ApiResponse;
import app.location.response.WeatherResult;
import weather.hourly.HourlyResponse;
import weather.minutely.MinutelyResponse;

public interface WeatherApi {

    @oO00oOOo_2("app/weather/hourly")
    public Object fetchHourlyWeather(
            @OOOOOO0.O0000O.O0000 RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<HourlyResponse>>> continuation
    );

    @oO00oOOo_2("app/weather/minutely")
    public Object fetchMinutelyWeather(
            @OOOOOO0.O0000O.O0000 RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<MinutelyResponse>>> continuation
    );

    @oO00oOOo_2("app/weather/realtime")
    public Object fetchRealtimeWeather(
            @OOOOOO0.O0000O.O0000 RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<RealtimeResponse>>> continuation
    );

    @oO00oOOo_2("app/weather/daily")
    Object fetchDailyWeather(
            @OOOOOO0.O0000O.O0000 RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<DailyAqiWrapper>>> continuation
    );
}
