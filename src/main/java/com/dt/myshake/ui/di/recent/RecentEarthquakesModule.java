/*
 * Module that binds the generic earthquakes list presenter to its recent variant. A fragment
 * injected through this module's component therefore gets the recent behaviour.
 */
package com.dt.myshake.ui.di.recent;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.list.RecentEarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RecentEarthquakesModule {

    /**
     * One presenter is kept per component instance.
     */
    @RecentFragmentScope
    @Provides
    EarthquakesPresenter<ListContract.IEarthquakesListView> providesPresenter(MapModel model) {
        return new RecentEarthquakesPresenter(model);
    }
}
