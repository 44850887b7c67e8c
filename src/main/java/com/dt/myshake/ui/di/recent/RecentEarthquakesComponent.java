/*
 * Subcomponent that injects ListMapFragment with the recent-earthquakes presenter rather than the
 * nearby one.
 */
package com.dt.myshake.ui.di.recent;

import com.dt.myshake.ui.ui.earthquakes.ListMapFragment;

import dagger.Subcomponent;

@RecentFragmentScope
@Subcomponent(modules = RecentEarthquakesModule.class)
public interface RecentEarthquakesComponent {
    void inject(ListMapFragment fragment);
}
