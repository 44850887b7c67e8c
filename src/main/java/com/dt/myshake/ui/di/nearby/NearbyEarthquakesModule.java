/*
 * Module that binds the generic earthquakes list presenter to its nearby variant. A fragment
 * injected through this module's component therefore gets the nearby behaviour.
 */
package com.dt.myshake.ui.di.nearby;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.list.NearbyEarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NearbyEarthquakesModule {

    /**
     * One presenter is kept per component instance.
     */
    @NearbyFragmentScope
    @Provides
    EarthquakesPresenter<ListContract.IEarthquakesListView> providesPresenter(MapModel model) {
        return new NearbyEarthquakesPresenter(model);
    }
}
