/*
 * Presenter for the nearby screen. It asks the model for the filtered list and pushes the outcome
 * to the view: the list, an empty placeholder or an error. It reuses bookmark and map behaviour
 * from its base presenter, which it builds with the map model. The subscription is registered with
 * the base so it can be disposed with the presenter.
 */
package com.dt.myshake.ui.mvp.nearby_eq;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NearbyEqPresenter extends EarthquakesPresenter<NearbyEqContract.NearbyEqView> implements NearbyEqContract.INearbyEqPresenter {

    private final NearbyEqContract.INearbyEqModel model;

    @Inject
    NearbyEqPresenter(NearbyEqContract.INearbyEqModel model, MapContract.IMapModel mapModel) {
        super(mapModel);
        this.model = model;
    }

    @Override
    public void loadEarthquakes() {
        // The progress bar is shown before subscribing and hidden only on success; errors go to
        // the base handleError.
        getView().showProgressBar();
        // The location lookup is subscribed to on io and results are observed on the main thread,
        // so view calls run on the UI thread.
        addSubscription(model.loadNearbyEq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Earthquake>>() {
                    @Override
                    public void accept(List<Earthquake> earthquakes) throws Exception {
                        // If the view has been detached by the time the result arrives, the result
                        // is dropped without touching the UI.
                        if (getView() != null && earthquakes != null) {
                            getView().hideProgressBar();
                            // An empty list, including the one the model emits after a failed
                            // response, shows the placeholder instead of the list.
                            if (earthquakes.size() > 0) {
                                getView().showEarthquakes(earthquakes);
                            } else {
                                getView().showEmptyListPlaceholder();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    protected Function<List<Earthquake>, List<Earthquake>> formatList() {
        return null;
    }
}
