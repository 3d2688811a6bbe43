/*
 * Retrofit declaration of a single GET request to the data/2.5/onecall endpoint. It sends
 * latitude, longitude, units, excluded sections and an app id as query parameters and emits the
 * parsed WeatherResponse through an RxJava Observable.
 */
package com.telrilin.cqmini.networking.api;

import com.telrilin.cqmini.networking.models.WeatherResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CrazyQuailApi {
    @GET("data/2.5/onecall")
    Observable<WeatherResponse> getWeather(@Query("lat") String latitude,
                                           @Query("lon") String longitude,
                                           @Query("units") String units,
                                           @Query("exclude") String exclude,
                                           @Query("appid") String appId);
}
