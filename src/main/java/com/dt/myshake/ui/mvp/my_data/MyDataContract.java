/*
 * Defines the three roles of a screen that shows the user's own activity next to network-wide
 * totals. The view takes ready-to-show strings, the presenter is attached to a view and asked to
 * fetch, and the model supplies each figure as an Observable.
 */
package com.dt.myshake.ui.mvp.my_data;

import com.dt.myshake.ui.data.MyData;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.dt.myshake.ui.net.responce.NetworkStatsResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MyDataContract {

    interface IMyDataView extends BaseView{

        void onMyStartDateChanged(String value);
        void onEventLoggedChanged(String value);
        void onEventReportsChanged(String value);
        void onTotalUsersTextChanged(String value);
        void onTotalExperienceReportsText(String value);
        void onTotalQuakesDetectedTextChanged(String value);

    }

    interface IMyDataPresenter{
        void attachView(IMyDataView view);
        void detachView();
        void getData();
    }

    interface IMyDataModel{

        Observable<MyData> loadData();
        Observable<Integer> getReports();
        /**
         * The list holds the report count at index 0 and the alert count at index 1.
         */
        Observable<List<Integer>> getAlerts();
        Observable<NetworkStatsResponse> getStats();

    }

}
