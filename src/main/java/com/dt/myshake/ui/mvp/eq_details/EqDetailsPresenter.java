/*
 * Drives the earthquake details screen by starting RxJava work on the model, running it on an IO
 * thread and delivering the results to the attached view on the Android main thread. Every
 * subscription is handed to addSubscription from the base presenter. loadData starts two
 * independent streams, the earthquake record and the report diagram data, and either one can hide
 * the progress bar. Each of them either updates the view or shows a server error. Bookmark changes
 * only subscribe to the model and report nothing back to the view.
 */
package com.dt.myshake.ui.mvp.eq_details;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.base.BasePresenter;

import edu.berkeley.bsl.myshake.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for Earthquake Details Screen
 */
public class EqDetailsPresenter extends BasePresenter<EqDetailsContract.IEqDetailsView> implements
        EqDetailsContract.IEqDetailsPresenter {
    /**
     * Set once by the injected constructor, and the source of every stream this presenter
     * subscribes to.
     */
    private EqDetailsContract.IEqDetailsModel model;

    @Inject
    EqDetailsPresenter(EqDetailsContract.IEqDetailsModel model) {
        this.model = model;
    }

    @Override
    public void getEarthquake(String id) {
        addSubscription(model.getUSGSEarthquakes(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Earthquake>() {
                    @Override
                    public void accept(Earthquake earthquake) throws Exception {
                        // A null result is ignored and leaves the view as it was, while an error
                        // hides the progress bar and shows a server error.
                        if (earthquake != null) {
                            getView().setEarthquake(earthquake);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        getView().hideProgressBar();
                        getView().showServerError();
                    }
                }));
    }

    @Override
    public void loadData(final Earthquake earthquake) {
        // The model is reset before the progress bar appears and before either request below is
        // subscribed.
        model.reset();
        getView().showProgressBar();
        addSubscription(model.get(earthquake).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Earthquake>() {
                    @Override
                    public void accept(Earthquake earthquake) throws Exception {
                        getView().hideProgressBar();
                        // A distance of exactly -1 is treated as having no distance to show, so
                        // only that value hides the distance row.
                        if (earthquake.getDistance() == -1) {
                            getView().hideDistance();
                        }
                        if (earthquake.getPager() != null) {
                            getView().showPagerAlert(earthquake.getPager());
                        } else {
                            // A null pager value is replaced on the earthquake object itself with
                            // the green string resource, so showPagerAlert and the later
                            // updateView both see that value.
                            earthquake.setPager(App.getContext().getResources().getString(R.string.green));
                            getView().showPagerAlert(earthquake.getPager());
                        }
                        getView().updateView(earthquake);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        getView().hideProgressBar();
                        getView().showServerError();
                    }
                }));

        // This stream runs alongside the one above, and each one hides the progress bar when it
        // finishes, so it disappears after whichever finishes first.
        addSubscription(model.getDiagramData(earthquake.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<int[]>>() {
                    @Override
                    public void accept(List<int[]> list) throws Exception {
                        // The list must hold at least four arrays: indexes 0 to 2 feed the three
                        // diagrams, and index 3 carries a flag. The report count is the sum of the
                        // shaking array, so {3, 5, 2} gives 10.
                        int total = 0;
                        for (int i : list.get(0)) {
                            total += i;
                        }

                        // Only a first element of exactly 1 shows the view-report button, and any
                        // other value shows the share button.
                        if (list.get(3)[0] == 1) {
                            getView().showViewReportButton();
                        } else {
                            getView().showShareButton();
                        }

                        getView().hideProgressBar();
                        getView().showReportsCount(total);
                        getView().drawShakingDiagram(list.get(0));
                        getView().drawBuildingDamageDiagram(list.get(1));
                        getView().drawRoadDamageDiagram(list.get(2));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        getView().hideProgressBar();
                        getView().showServerError();
                    }
                }));
    }

    @Override
    public void checkLogs(String id, Earthquake earthquake) {
        getView().changeID(id);
    }

    @Override
    public void handleBookmarkChecked(String id, boolean isChecked) {
        // Unlike the loading methods, no subscribeOn or observeOn is applied here. Both callbacks
        // are empty, so neither success nor failure changes the view.
        if (isChecked) {
            addSubscription(model.addBookmark(id).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                }
            }));
        } else {
            addSubscription(model.removeBookmark(id).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                }
            }));
        }
    }

    @Override
    public void shareExperience() {

    }
}
