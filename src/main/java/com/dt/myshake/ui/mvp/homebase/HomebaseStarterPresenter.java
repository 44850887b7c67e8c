/*
 * Presents the saved home location on a starter screen: it reads the stored location text and
 * coordinates from the injected model, pushes non-empty values to the attached view, and can
 * delete the saved home location. Each model stream runs on an I/O thread, delivers its result on
 * the Android main thread, and is subscribed through addSubscription, with failures passed to
 * handleError. Deleting writes back an empty string and a (0, 0) point, the same values that the
 * two read methods treat as nothing saved.
 */
package com.dt.myshake.ui.mvp.homebase;

import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomebaseStarterPresenter
        extends BasePresenter<HomebaseContract.IHomebaseStarterView>
        implements HomebaseContract.IHomebaseStarterPresenter{


    /**
     * Source of the stored home location; every read, save and the delete in this presenter go
     * through it.
     */
    private final HomebaseContract.IHomebaseModel model;
    private HomebaseContract.IHomebaseStarterView view;
    private String savedAddress = "";
    private LatLng savedLatLng = new LatLng(0.0, 0.0);

    @Inject
    HomebaseStarterPresenter(HomebaseContract.IHomebaseModel model){
        this.model = model;
    }

    @Override
    public void attachView(HomebaseContract.IHomebaseStarterView view) {
        super.attachView(view);
        this.view = view;
    }


    @Override
    public void checkSavedLocation() {
        // An empty string counts as no saved text, so the view keeps whatever it already shows;
        // for example, after deleteLocation has stored "" this call changes nothing on screen.
        addSubscription(model.getLocationString()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String location) throws Exception {
                        if (!"".equals(location)){
                            getView().setLocationText(location);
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
    public void getLatLng() {
        addSubscription(model.getLatLng()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LatLng>() {
                    @Override
                    public void accept(LatLng latLng) throws Exception {
                        // A null point or one with latitude exactly 0.0 is skipped; this covers
                        // the (0, 0) written by deleteLocation, and also any point on the equator
                        // whatever its longitude.
                        if (latLng != null && latLng.latitude != 0.0){
                            getView().setLatLng(latLng);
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
    public void deleteLocation() {
       // The stored values are reset and the view cleared only when the model reports true; false
       // or an error leaves both the stored values and the screen unchanged.
       addSubscription(model.deleteHomebase()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<Boolean>() {
                   @Override
                   public void accept(Boolean completed) throws Exception {
                       if (completed) {
                           model.saveTextLocation("");
                           model.saveHomebase(new LatLng(0, 0));
                            // Remove the local homebase notification, if one exists
                            for  (Notification n : NotificationNetwork.getDatabaseNotifications()){
                                if (n.getKey().equals("LOCAL-012357")){
                                    // The returned stream's items are ignored and a failure is
                                    // dropped, so it does not reach the global error handler.
                                    NotificationNetwork.deleteNotification(n).subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object result) throws Exception {
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    });
                                    NotificationNetwork.deleteDatabaseNotification("LOCAL-012357");
                                    break;
                                }
                           }
                           // Runs after the stored values are reset, so a later checkSavedLocation
                           // or getLatLng finds the empty values and leaves the cleared view
                           // alone.
                           getView().clearLocation();
                       }
                   }
               }, new Consumer<Throwable>() {
                   @Override
                   public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                   }
               }));
    }

}
