/*
 * Declares the station-monitor screen: the presenter loads a URL, the model supplies it
 * asynchronously as a Single, and the view toggles JavaScript and loads the page.
 */
package com.dt.myshake.ui.mvp.sensor_monitor;

import com.dt.myshake.ui.mvp.base.BaseView;

import io.reactivex.Single;

public interface SensorMonitorContract {
    interface ISensorMonitorPresenter {
        void loadURL();

        void attachView(ISensorMonitorView view);

        void detachView();
    }

   interface ISensorMonitorModel{
        Single<String> getURL();
    }

    interface ISensorMonitorView extends BaseView{
        void loadURL(String url);
        void setJavaScript(Boolean bool);
    }
}
