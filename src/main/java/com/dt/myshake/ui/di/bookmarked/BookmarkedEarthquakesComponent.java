/*
 * Subcomponent that injects a ListMapFragment with bookmarked-earthquake bindings, under
 * BookmarkedFragmentScope.
 */
package com.dt.myshake.ui.di.bookmarked;

import com.dt.myshake.ui.ui.earthquakes.ListMapFragment;

import dagger.Subcomponent;

@BookmarkedFragmentScope
@Subcomponent(modules = BookmarkedEarthquakesModule.class)
public interface BookmarkedEarthquakesComponent {

    void inject(ListMapFragment mapFragment);
}
