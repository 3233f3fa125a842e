/*
 * Retrofit interface for a GET attribution query that sends app key, OS and device identifiers as
 * query parameters and delivers a StateEvent through a coroutine continuation.
 */
package app.attribution.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.user.session.api.model.StateEvent;

import kotlin.coroutines.Continuation;

public interface AttributionApi {

    /**
     * The trailing Continuation makes this a suspend-style call, so Kotlin callers await the
     * StateEvent result.
     */
    @GET("/tkio/attributionquery")
    Object queryAttribution(
            @Query("appkey") String appKey,
            @Query("os") String os,
            @Query("deviceid") String deviceid,
            @Query("imei") String imei,
            @Query("oaid") String oaid,
            Continuation<? super StateEvent> continuation
    );
}
