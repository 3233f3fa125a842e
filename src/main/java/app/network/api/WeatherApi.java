package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import app.aqi.history.DailyAqiWrapper;
import app.aqi.realtime.RealtimeResponse;
import app.location.response.ApiResponse;
import app.location.response.AdManager3;
import weather.hourly.HourlyResponse;
import weather.minutely.MinutelyResponse;

public interface WeatherApi {

    @POST("app/weather/hourly")
    public Object fetchHourlyWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<AdManager3<HourlyResponse>>> continuation
    );

    @POST("app/weather/minutely")
    public Object fetchMinutelyWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<AdManager3<MinutelyResponse>>> continuation
    );

    @POST("app/weather/realtime")
    public Object fetchRealtimeWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<AdManager3<RealtimeResponse>>> continuation
    );

    @POST("app/weather/daily")
    Object fetchDailyWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<AdManager3<DailyAqiWrapper>>> continuation
    );
}
