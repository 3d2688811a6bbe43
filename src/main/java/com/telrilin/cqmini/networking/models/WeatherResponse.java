/*
 * Holds the latitude, longitude and timezone read from a weather response.
 */
package com.telrilin.cqmini.networking.models;

public class WeatherResponse {
    private Double lat;
    private Double lon;
    private String timezone;

    @Override
    public String toString() {
        return super.toString();
    }
}
