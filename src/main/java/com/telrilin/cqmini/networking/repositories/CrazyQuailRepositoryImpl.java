/*
 * Implements the weather repository by calling the Retrofit API with fixed extra parameters:
 * metric units, the hourly and daily sections excluded, and a constant app id string.
 */
package com.telrilin.cqmini.networking.repositories;

import com.telrilin.cqmini.networking.api.CrazyQuailApi;
import com.telrilin.cqmini.networking.models.WeatherResponse;

import io.reactivex.rxjava3.core.Observable;

public class CrazyQuailRepositoryImpl implements CrazyQuailRepository {
    private CrazyQuailApi api;

    public CrazyQuailRepositoryImpl(CrazyQuailApi api) {
        this.api = api;
    }

    @Override
    public Observable<WeatherResponse> getWeather(String latitude, String longitude) {
        return api.getWeather(latitude, longitude, "metric", "hourly,daily", "YOUR_WEATHER_APP_ID");
    }
}
