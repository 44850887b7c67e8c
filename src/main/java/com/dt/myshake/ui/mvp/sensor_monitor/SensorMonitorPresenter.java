/*
 * Loads the station-monitor page: it asks the model for a URL on the io scheduler and, back on the
 * main thread, has the view enable JavaScript and load it. A progress bar covers the wait and is
 * hidden on both success and error.
 */
package com.dt.myshake.ui.mvp.sensor_monitor;

import com.dt.myshake.ui.mvp.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SensorMonitorPresenter extends BasePresenter<SensorMonitorContract.ISensorMonitorView> implements SensorMonitorContract.ISensorMonitorPresenter {
    private SensorMonitorContract.ISensorMonitorModel model;

    @Inject
    SensorMonitorPresenter(SensorMonitorContract.ISensorMonitorModel model) {
        this.model = model;
    }

    @Override
    public void loadURL() {
        // Shown before subscribing so it is visible for the whole lookup.
        getView().showProgressBar();
        addSubscription(model.getURL()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // JavaScript is enabled before the page is loaded, then the progress bar
                        // is hidden.
                        getView().setJavaScript(true);
                        getView().loadURL(s);
                        getView().hideProgressBar();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the progress bar is hidden before the server error appears.
                        getView().hideProgressBar();
                        getView().showServerError();
                    }
                }));
    }
}
