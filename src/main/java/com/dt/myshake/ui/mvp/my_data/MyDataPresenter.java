/*
 * Fills the view when getData is called by starting three independent subscriptions on the model.
 * The start date arrives synchronously and blanks every count field. Network totals and local log
 * counts arrive later on the main thread, in whichever order their work finishes. Each result is
 * dropped if no view is attached by then, and errors go to the inherited handleError.
 */
package com.dt.myshake.ui.mvp.my_data;

import com.dt.myshake.ui.data.MyData;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.net.responce.NetworkStatsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * attachView and detachView come from BasePresenter, since this concrete class does not declare
 * them itself.
 */
public class MyDataPresenter extends BasePresenter<MyDataContract.IMyDataView> implements MyDataContract.IMyDataPresenter{

    private final MyDataContract.IMyDataModel model;

    @Inject
    public MyDataPresenter(MyDataContract.IMyDataModel model){
        this.model = model;
    }

    @Override
    public void getData() {


        // loadData emits during subscribe, so these count fields are cleared before getStats and
        // getAlerts fill them.
        model.loadData()
                .subscribe(new Consumer<MyData>() {
                    @Override
                    public void accept(MyData myData) throws Exception {
                        // The view can be absent when getData runs before attachView or after
                        // detachView, and then the result is ignored.
                        if (getView() != null){
                            getView().onMyStartDateChanged(myData.getStartDate());
                            getView().onEventLoggedChanged("");
                            getView().onEventReportsChanged("");
                            getView().onTotalUsersTextChanged("");
                            getView().onTotalExperienceReportsText("");
                            getView().onTotalQuakesDetectedTextChanged("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyDataPresenter.this.handleError(throwable);
                    }
                });

        // subscribeOn moves the blocking request off the calling thread, and observeOn brings the
        // result back to the main thread for the view calls.
        model.getStats()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<NetworkStatsResponse>() {
            @Override
            public void accept(NetworkStatsResponse networkStatsResponse) throws Exception {
                if (getView() != null){
                    // %,d groups digits by the default locale, so 1234567 becomes "1,234,567" in
                    // an English locale.
                    getView().onTotalUsersTextChanged(String.format("%,d",networkStatsResponse.globalUsers));
                    getView().onTotalQuakesDetectedTextChanged(String.format("%,d", networkStatsResponse.totalEarthquakesDetected));
                    getView().onTotalExperienceReportsText(String.format("%,d",networkStatsResponse.totalExperienceReportsReceived));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyDataPresenter.this.handleError(throwable);
            }
        });

        // counts of logged reports and alerts from the local database
        model.getAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Integer>>() {
                              @Override
                              public void accept(List<Integer> integers) throws Exception {

                                  if (getView() != null) {

                                      // Index 1 (alerts) fills the events-logged field and index 0
                                      // (reports) fills the reports field, which matches the order
                                      // getAlerts builds.
                                      getView().onEventLoggedChanged(String.format("%,d", integers.get(1)));
                                      getView().onEventReportsChanged(String.format("%,d", integers.get(0)));
                                  }
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  MyDataPresenter.this.handleError(throwable);
                              }
                          });
    }
}
