package com.dt.myshake.testing;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.reactivex.Observable;
import pl.charmas.android.reactivelocation2.observables.ObservableContext;
import pl.charmas.android.reactivelocation2.observables.ObservableFactory;

/**
 * Stand-in for the last known location of Google Play services' fused location provider, which
 * Robolectric lacks: where the location library would ask Play services for it, the device's last
 * GPS fix (set with ShadowLocationManager) is given, or nothing when there is none. Use with
 * {@code @Config(shadows = ShadowFusedLocation.class, instrumentedPackages = ShadowFusedLocation.PACKAGE)}.
 */
@Implements(className = "pl.charmas.android.reactivelocation2.observables.location.LastKnownLocationObservableOnSubscribe")
public class ShadowFusedLocation {
    public static final String PACKAGE = "pl.charmas.android.reactivelocation2";

    @Implementation
    protected static Observable<Location> createObservable(ObservableContext ctx, ObservableFactory factory) {
        LocationManager locationManager = (LocationManager) ctx.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix == null ? Observable.<Location>empty() : Observable.just(fix);
    }
}
