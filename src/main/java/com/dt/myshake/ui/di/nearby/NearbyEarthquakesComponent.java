/*
 * Subcomponent that injects ListMapFragment with the nearby-earthquakes presenter, with one
 * presenter per component instance.
 */
package com.dt.myshake.ui.di.nearby;

import com.dt.myshake.ui.ui.earthquakes.ListMapFragment;

import dagger.Subcomponent;

@NearbyFragmentScope
@Subcomponent(modules = NearbyEarthquakesModule.class)
public interface NearbyEarthquakesComponent {
    void inject(ListMapFragment fragment);
}
