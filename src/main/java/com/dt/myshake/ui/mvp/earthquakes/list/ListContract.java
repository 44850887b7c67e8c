/*
 * Groups the contracts for the earthquake list screens: two view interfaces, the detected-log
 * presenter and the model behind it. The model returns one-shot loads as Single, and alerts and
 * reports as Observable. EarthquakesDetectedPresenter subscribes to both kinds, and the presenter
 * interface also declares attachView and detachView.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import com.dt.myshake.ui.data.DetectedEarthquake;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.MessageData;
import com.dt.myshake.ui.data.MyLogAlerts;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.net.responce.ExperienceReportsResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface ListContract {
    interface IEarthquakesListView extends EarthquakesContract.IEarthquakesView {
        void showEmptyListPlaceholder();

        void onBookmarkRemoved(int position);

        void onBookmarkAdded(int position);
    }

    interface IEarthquakesDetectedView extends BaseView {
        void showEarthquakes(List<LogResponse> earthquakes);

        void showEmptyListPlaceholder();

        void updateMessages(List<MessageData> messages);
    }

    interface IDetectedPresenter {
        void loadEarthquakes();

        void loadMessages();

        void loadLogs();

        /**
         * Takes the log list to merge alerts into; EarthquakesDetectedPresenter edits and extends
         * that same list.
         */
        void getAlerts(List<LogResponse> myResponse);

        void fillTable();

        void attachView(ListContract.IEarthquakesDetectedView view);

        void detachView();
    }

    interface IDetectedEarthquakesModel {
        Single<List<DetectedEarthquake>> loadDetected();

        Single<List<MessageData>> getMessages();

        Single<List<LogResponse>> getLogs();

        Single<ArrayList<Earthquake>> loadCatalog();

        /**
         * Unlike the Single loads above, these two streams may emit more than one list.
         */
        Observable<List<MyLogAlerts>> getAlerts();

        Observable<List<ExperienceReportsResponse>> getReports();
    }
}
