/*
 * Abstraction for fetching weather by latitude and longitude as an RxJava Observable.
 */
package com.telrilin.cqmini.networking.repositories;

import com.telrilin.cqmini.networking.models.WeatherResponse;

import io.reactivex.rxjava3.core.Observable;

public interface CrazyQuailRepository {
    Observable<WeatherResponse> getWeather(String latitude, String longitude);
}
