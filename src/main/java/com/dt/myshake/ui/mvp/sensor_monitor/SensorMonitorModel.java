/*
 * Builds the address of a station-monitor web page from the device's last known location, emitted
 * as a Single that getURL maps from the location provider's result.
 */
package com.dt.myshake.ui.mvp.sensor_monitor;

import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class SensorMonitorModel implements SensorMonitorContract.ISensorMonitorModel{
    /**
     * Package-visible and not final; getURL reads it each time a location arrives.
     */
    String baseURL = "https://iris.edu/app/station_monitor_lite/";
    private final MyShakeLocationProvider locationProvider;
    private final ApiService api;


    @Inject
    SensorMonitorModel(MyShakeLocationProvider locationProvider, ApiService api) {
        this.locationProvider = locationProvider;
        this.api = api;
    }

    @Override
    public Single<String> getURL() {
        return locationProvider.getLastKnownLocation()
                .map(new Function<MyShakeLocationProvider.LocationWrapper, String>() {
                    @Override
                    public String apply(MyShakeLocationProvider.LocationWrapper locationWrapper) throws Exception {
                        // With a location, latitude and longitude are appended as query
                        // parameters, e.g. 37.8 and -122.3 give baseURL + "?lat=37.8&lng=-122.3";
                        // with none, the base address alone is returned.
                        if (locationWrapper.getLocation() != null) {
                            return baseURL + "?lat=" + locationWrapper.getLocation().getLatitude() + "&lng=" + locationWrapper.getLocation().getLongitude();
                        } else {
                            return baseURL;
                        }
                    }
                });
    }
}
