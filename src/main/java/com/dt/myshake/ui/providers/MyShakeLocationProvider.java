/*
 * Wraps the reactive location library to answer one-shot location questions as Single values. The
 * methods either read the last known fix or request one fresh high-accuracy fix, then map it to a
 * LocationWrapper or to a compact MGRS grid string. Most methods turn an empty stream into a
 * fallback value via first(default), and the wrapper and settings methods also turn errors into
 * that fallback, so callers usually see a value instead of an error. Each call builds its own
 * ReactiveLocationProvider and shares no state with other calls.
 */
package com.dt.myshake.ui.providers;

import android.content.Context;
import android.location.Location;

import com.ralvanex.coords.Coordinates;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public class MyShakeLocationProvider {

    private final Context context;

    public MyShakeLocationProvider(Context context) {
        this.context = context;
    }

    public Single<LocationWrapper> getLastKnownLocation() {
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        // first(default) converts the Observable into a Single: it emits the first fix, or
        // noLocation when the stream completes with no fix.
        return locationProvider.getLastKnownLocation()
                .map(new Function<Location, LocationWrapper>() {
                    @Override
                    public LocationWrapper apply(Location location) throws Exception {
                        return new LocationWrapper(location);
                    }
                })
                .onErrorReturn(new Function<Throwable, LocationWrapper>() {
                    // Any failure, such as a provider or permission error, becomes an empty
                    // wrapper instead of an error signal, so subscribers only need to check
                    // hasLocation.
                    @Override
                    public LocationWrapper apply(Throwable throwable) throws Exception {
                        return LocationWrapper.noLocation();
                    }
                })
                .first(LocationWrapper.noLocation());
    }

    /**
     * Same last-known lookup as above but returns the MGRS string; there is no onErrorReturn here,
     * so a failure reaches the subscriber as an error.
     */
    public Single<String> getLastKnownMGRS() {
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        return locationProvider.getLastKnownLocation()
                .map(new Function<Location, String>() {
                    @Override
                    public String apply(Location location) throws Exception {
                        String mgrs = Coordinates.mgrsFromLatLon(location.getLatitude(), location.getLongitude());
                        // Removing the spaces gives a single unbroken token, and the fallback
                        // below is stripped the same way so both paths share one format.
                        return mgrs.replace(" ", "");
                    }
                })
                .first(Coordinates.mgrsFromLatLon(0, 0).replace(" ", ""));
    }

    public Single<LocationWrapper> getCurrentLocation() {
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        // Asks for a single high-accuracy update; setNumUpdates(1) lets the update stream end
        // after one fix, and setMaxWaitTime limits batched delivery to 1000 ms.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);
        locationRequest.setMaxWaitTime(1000);

        // If the update stream ends without a fix or fails, the Single emits noLocation, matching
        // the last-known path.
        return locationProvider.getUpdatedLocation(locationRequest)
                .map(new Function<Location, LocationWrapper>() {
                    @Override
                    public LocationWrapper apply(Location location) throws Exception {
                        return new LocationWrapper(location);
                    }
                })
                .onErrorReturn(new Function<Throwable, LocationWrapper>() {
                    @Override
                    public LocationWrapper apply(Throwable throwable) throws Exception {
                        return LocationWrapper.noLocation();
                    }
                })
                .first(LocationWrapper.noLocation());
    }
    public Single<String> getCurrentMGRS() {
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);
        locationRequest.setMaxWaitTime(1000);

        // Fallback is the grid string for latitude 0, longitude 0, so callers cannot tell it from
        // a real fix there.
        return locationProvider.getUpdatedLocation(locationRequest)
                .map(new Function<Location, String>() {
                    @Override
                    public String apply(Location location) throws Exception {
                        String mgrs = Coordinates.mgrsFromLatLon(location.getLatitude(), location.getLongitude());
                        return mgrs.replace(" ", "");
                    }
                })
                .first(Coordinates.mgrsFromLatLon(0, 0).replace(" ", ""));
    }

    public Single<Boolean> isLocationEnabled() {
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        // The settings request is built with no location requests added; the result's states are
        // read only to learn whether location is usable.
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().build();
        return locationProvider.checkLocationSettings(locationSettingsRequest)
                .map(new Function<LocationSettingsResult, Boolean>() {
                    @Override
                    public Boolean apply(LocationSettingsResult locationSettingsResult) throws Exception {
                        return locationSettingsResult.getLocationSettingsStates().isLocationUsable();
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        // Errors and an empty result both report false, so a failed check reads as
                        // location turned off.
                        return false;
                    }
                })
                .first(false);
    }


    /**
     * Holds a possibly null Location; null means no fix was available, so callers should check
     * hasLocation before using getLocation.
     */
    public static class LocationWrapper {

        final Location location;

        LocationWrapper(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }

        public boolean hasLocation() {
            return location != null;
        }

        /**
         * Returns a new empty wrapper on each call instead of a shared constant.
         */
        static LocationWrapper noLocation() {
            return new LocationWrapper(null);
        }
    }
}
