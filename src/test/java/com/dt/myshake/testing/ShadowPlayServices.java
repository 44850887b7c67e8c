package com.dt.myshake.testing;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services, which Robolectric lacks: reports them present,
 * so that screens which check for them first (HomeActivity) run. What needs the services
 * themselves (the map, fused location) still fails as it would without them. Use with
 * {@code @Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)}.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {
    public static final String PACKAGE = "com.google.android.gms.common";

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
