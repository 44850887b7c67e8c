/*
 * Works out the map position to show and drives the location-permission prompts. defineLocation
 * checks the coarse and fine permissions, then whether location services are on. It then reports
 * the current position, asks for GPS settings, or falls back to a settings prompt or fixed
 * coordinates. onPermissionsRationaleAccepted requests the permissions and calls defineLocation
 * again once they are granted. The isPermissionsAccepted flag is written by defineLocation and
 * read through its getter.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LocationFeaturedPresenter
    extends BasePresenter<EarthquakesContract.ILocationFeaturedView>
    implements EarthquakesContract.ILocationFeaturedPresenter {
  private final SharedPreferencesProvider prefs;
  private final MyShakeLocationProvider locationProvider;

  /**
   * False until defineLocation runs; it then mirrors whether location services were reported on,
   * and is reset to false when permissions are missing.
   */
  private boolean isPermissionsAccepted;

  @Inject public LocationFeaturedPresenter(SharedPreferencesProvider prefs,
      MyShakeLocationProvider locationProvider) {
    this.prefs = prefs;
    this.locationProvider = locationProvider;
  }

  @Override public void defineLocation() {
    if (rxPermissions().isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        && rxPermissions().isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
      // Only the result is moved to the main thread; the check runs on whatever scheduler the
      // provider uses.
      addSubscription(locationProvider.isLocationEnabled()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean locationEnabled) throws Exception {
              // Set from the services check before any position arrives, so it can be true while
              // the view still has no coordinates.
              isPermissionsAccepted = locationEnabled;
              if (locationEnabled) {
                // Registered in the same container, so detaching the view also cancels a pending
                // location fix.
                addSubscription(locationProvider.getCurrentLocation()
                    .subscribe(new Consumer<MyShakeLocationProvider.LocationWrapper>() {
                      @Override public void accept(MyShakeLocationProvider.LocationWrapper locationWrapper)
                          throws Exception {
                        // A wrapper with no location is ignored; the view then gets neither
                        // coordinates nor the accepted flag.
                        if (locationWrapper.hasLocation() && getView() != null) {
                          getView().locationDefined(locationWrapper.getLocation().getLatitude(),
                              locationWrapper.getLocation().getLongitude());
                          getView().setPermissionsAccepted(true);
                        }
                      }
                    }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable e) throws Exception {
                        handleError(e);
                      }
                    }));
              } else {
                if (getView() != null) {
                  getView().showGPSSettingsPrompt();
                }
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
              handleError(e);
            }
          }));
    } else {
      isPermissionsAccepted = false;
      // The rationale check is used only while the my-location button flag is unset; once it is
      // set, the view goes straight to the settings prompt.
      if (!prefs.isMyLocationButtonClicked()) {
        // getView() is dereferenced directly in this branch, so a view must be attached.
        rxPermissions().shouldShowRequestPermissionRationale(getView().getActivity())
            .subscribe(new Action1<Boolean>() {
              @Override
              public void call(Boolean aBoolean) {
                // When a rationale should be shown, the view gets fixed default coordinates;
                // otherwise it is sent to the permission settings prompt.
                if (aBoolean) {
                  getView().locationDefined(37.873, -122.260);
                } else {
                  getView().showLocationPermissionSettingsPrompt();
                }
              }
            }, new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                handleError(throwable);
              }
            });
      } else {
        getView().showLocationPermissionSettingsPrompt();
      }
    }
  }

  @Override public void onPermissionsRationaleAccepted() {
    // The emitted value is true only when both coarse and fine are granted.
    rxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
          @Override public Observable<? extends Boolean> call(Throwable throwable) {
            // Re-emits the same error, so failures still reach the final error callback below.
            return Observable.error(throwable);
          }
        })
        .subscribe(new Action1<Boolean>() {
          @Override public void call(Boolean isGranted) {
            if (isGranted) {
              rxPermissions().request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).
                  subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGranted) {
                      if(isGranted){

                      }
                    }
                  }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                      handleError(throwable);
                    }
                  });
              // Called right after the background request is issued, not after it answers, so the
              // location flow goes ahead with foreground permission alone.
              defineLocation();
            } else {
              // After a refusal a background request is still made; if it is refused too, the
              // app's system details settings page is opened.
              rxPermissions().request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).
                  subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGranted) {
                      if(!isGranted){
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app's own entry.
                        Uri uri = Uri.fromParts("package",
                            getView().getActivity().getPackageName(), null);
                        intent.setData(uri);
                        getView().getActivity().startActivity(intent);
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
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            handleError(throwable);
          }
        });
  }

  /**
   * Reflects only the most recent defineLocation run.
   */
  @Override public boolean isPermissionsAccepted() {
    return isPermissionsAccepted;
  }

  @Override public void setLocation(LatLng latLng) {
    // Passes a caller-chosen position straight to the view, with no permission check; a view must
    // be attached.
    getView().locationDefined(latLng.latitude, latLng.longitude);
  }
}
