/*
 * Drives the permission prompts on the legal screen: attaching a view shows a location rationale
 * when coarse or fine location is missing, accepting that rationale requests both and then
 * background location, and a separate call asks once for the notification permission on newer
 * Android versions. The notification result is stored in the injected preferences so later calls
 * skip the request. These permission streams use the older rx Observable API and are subscribed
 * directly rather than through addSubscription.
 */
package com.dt.myshake.ui.mvp.legal;

import android.Manifest;
import android.os.Build;
import android.preference.PreferenceManager;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LegalPresenter extends BasePresenter<LegalContract.ILegalView>
        implements LegalContract.ILegalPresenter{


    /**
     * Stores whether the notification permission was already asked and what the user answered.
     */
    private final SharedPreferencesProvider prefs;

    @Inject
    LegalPresenter(SharedPreferencesProvider prefs){
        this.prefs = prefs;
    }

    @Override
    public void attachView(LegalContract.ILegalView view) {
        super.attachView(view);
        // Either permission missing is enough to show the rationale; only when both are granted
        // does attaching show nothing.
        if (!rxPermissions().isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || !rxPermissions().isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getView().showBackgroundLocationPermissionRationale();
        }
    }



    @Override
    public void showPostNotificationPermissionRationle() {
        // The preference flag makes this a one-time request: once a result has been recorded,
        // later calls return without prompting. Below API level 33 nothing is requested and the
        // flag stays unset, so every call simply falls through.
        if (!prefs.didAskPostNotify()){
            if (Build.VERSION.SDK_INT >= 33) {
                //Request Permission For Notification API 33+
                rxPermissions().request(Manifest.permission.POST_NOTIFICATIONS)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
                            @Override
                            public Observable<? extends Boolean> call(Throwable throwable) {
                                return Observable.error(throwable);
                            }
                        }).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean status) {
                                // Both values are written on the first emission; for example a
                                // denial stores asked = true and outcome = false, and the prompt
                                // is not shown again.
                                prefs.setPostNotifyAsk(true);
                                prefs.setPostNotifyOutcome(status);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
            }
        }
    }

    @Override
    public void onLocationPermissionRationaleAccepted() {
        //regular accuracy
        rxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // A false result ends here, with no background request and no GPS helper
                        // setup.
                        if(granted) {
                            // All requested permissions are granted
                            rxPermissions().request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            if (granted) {
                                                //Get User Location is Possible
                                            } else {
                                                // At least one Background Permission is denied
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            handleError(throwable);
                                        }
                                    });

                            PreferenceManager.getDefaultSharedPreferences(App.getContext());
                            // Runs right after the background request is started, without waiting
                            // for its answer, so the helper is set up whenever coarse and fine
                            // location are granted.
                            GlobalApplicationState.getInstance().setupGpsLocHelper();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                });
    }
}
