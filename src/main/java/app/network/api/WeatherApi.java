/*
 * Retrofit interface for four POST endpoints, each taking a RequestBody and finishing through a
 * Kotlin Continuation, which is how a suspend function looks from Java. Every reply is an
 * ApiResponse that wraps a WeatherResult of hourly, minutely, realtime or daily AQI data.
 */
package app.network.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import app.aqi.history.DailyAqiWrapper;
import app.aqi.realtime.RealtimeResponse;
import app.location.response.ApiResponse;
import app.location.response.WeatherResult;
import weather.hourly.HourlyResponse;
import weather.minutely.MinutelyResponse;

public interface WeatherApi {

    /**
     * Paths are relative, so they resolve against the base URL set on the Retrofit instance.
     */
    @POST("app/weather/hourly")
    public Object fetchHourlyWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<HourlyResponse>>> continuation
    );

    @POST("app/weather/minutely")
    public Object fetchMinutelyWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<MinutelyResponse>>> continuation
    );

    @POST("app/weather/realtime")
    public Object fetchRealtimeWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<RealtimeResponse>>> continuation
    );

    @POST("app/weather/daily")
    Object fetchDailyWeather(
            @Body RequestBody body,
            Continuation<? super ApiResponse<WeatherResult<DailyAqiWrapper>>> continuation
    );
}
