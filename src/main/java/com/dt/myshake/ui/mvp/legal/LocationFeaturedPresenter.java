/*
 * Finds the user's current location once location permissions are in place, and otherwise steers
 * the view toward a permission rationale or the settings screen. defineLocation checks the coarse
 * and fine grants, then whether device location is enabled, then fetches the current position and
 * hands its latitude and longitude to the view. onPermissionsRationaleAccepted requests the
 * permissions and, on a grant, also asks for background location before rerunning defineLocation
 * and re-registering through FirebaseReg. A preferences flag marks that defineLocation has run,
 * which decides between the rationale check and a direct settings prompt on later calls.
 */
package com.dt.myshake.ui.mvp.legal;

import android.Manifest;

import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

public class LocationFeaturedPresenter extends BasePresenter<LegalContract.ILocationFeaturedView>
        implements LegalContract.ILocationFeaturedPresenter{


    private final SharedPreferencesProvider prefs;
    private final MyShakeLocationProvider locationProvider;
    /**
     * False until defineLocation runs; then false when coarse or fine permission is missing, and
     * otherwise the location-enabled result once it arrives, so it can still hold the old value
     * just after a call.
     */
    private boolean isPermissionsAccepted;

    @Inject
    public LocationFeaturedPresenter(SharedPreferencesProvider prefs, MyShakeLocationProvider locationProvider){
        this.prefs = prefs;
        this.locationProvider = locationProvider;
    }

    @Override
    public void defineLocation() {
        if (rxPermissions().isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && rxPermissions().isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            // Any error from the enabled check becomes false, so it leads to the GPS settings
            // prompt rather than to handleError.
            addSubscription(locationProvider.isLocationEnabled()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Function<Throwable, Boolean>() {
                        @Override
                        public Boolean apply(Throwable throwable) throws Exception {
                            return false;
                        }
                    }).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean permission) throws Exception {
                            // Despite the name, this stores whether device location is enabled,
                            // since the permission grants were already checked above.
                            isPermissionsAccepted = permission;
                            if (permission){
                                // No scheduler is set on this inner stream, so locationDefined
                                // runs on whatever thread getCurrentLocation emits on; a wrapper
                                // without a location is ignored without telling the view.
                                addSubscription(locationProvider.getCurrentLocation()
                                        .subscribe(new Consumer<MyShakeLocationProvider.LocationWrapper>() {
                                            @Override
                                            public void accept(MyShakeLocationProvider.LocationWrapper wrapper) throws Exception {
                                                if (wrapper.hasLocation()){
                                                    getView().locationDefined(wrapper.getLocation().getLatitude(), wrapper.getLocation().getLongitude());
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                handleError(throwable);
                                            }
                                        }));
                            }else {
                                getView().showGPSSettingsPrompt();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }
                    }));
        }else {
            //Permissions not accepted
             isPermissionsAccepted = false;
            //Show Rationale?
            if (!prefs.isMyLocationButtonClicked()) {
                rxPermissions().shouldShowRequestPermissionRationale(getView().getActivity())
                        .onErrorReturn(new Func1<Throwable, Boolean>() {
                            @Override
                            public Boolean call(Throwable throwable) {
                                return false;
                            }
                        }).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean showRationale) {
                                if(showRationale){
                                    //Show Rationale
                                    getView().showLocationPermissionRationale();
                                }else {
                                    //Show Denied Rationale / Open Settings
                                    getView().showLocationPermissionSettingsPrompt();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }
                        });
            }else {
                //just go to settings
                getView().showLocationPermissionSettingsPrompt();
            }
        }
        // Set on every path and right away, even while the streams above are still pending; for
        // example a first call with permissions missing checks the rationale, and a second call
        // finds the flag true and opens settings.
        prefs.setMyLocationButtonClicked(true);
    }

    @Override
    public void onPermissionsRationaleAccepted() {
        //regular accuracy
        rxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        return false;
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if(granted) {
                            // All requested permissions are granted
                            rxPermissions().request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    .onErrorReturn(new Func1<Throwable, Boolean>() {
                                        @Override
                                        public Boolean call(Throwable throwable) {
                                            return false;
                                        }
                                    }).subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean backRes) {
                                            if (backRes) {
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
                            // Called without waiting for the background request; with coarse and
                            // fine now granted, it takes the location-enabled branch.
                            defineLocation();
                            FirebaseReg.getInstance().reRegister();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                });
    }

    @Override
    public boolean isPermissionsAccepted() {
        // Returns the last stored value only; it does not check permissions or location settings
        // itself.
        return isPermissionsAccepted;
    }


}
