/*
 * Builds the list of nearby recent earthquakes for the nearby screen. It first waits for the last
 * known location, then requests the full earthquake feed from the configured URL. Each entry is
 * turned into an Earthquake and dropped if it is too weak, too old or too far away for its
 * magnitude. Survivors are sorted newest first and emitted as a single list. A failed response or
 * empty body yields an empty list rather than an error, so the caller sees an empty result.
 */
package com.dt.myshake.ui.mvp.nearby_eq;

import android.location.Location;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.net.responce.EarthquakeBulkResponse;
import com.dt.myshake.ui.net.responce.EarthquakeResponse;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class NearbyEqModel implements NearbyEqContract.INearbyEqModel {
    private final MyShakeLocationProvider locationProvider;
    private final ApiService api;

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), used to build the fourteen-day age cutoff.
     */
    private final long ONE_DAY = 86400000L;

    @Inject
    NearbyEqModel(MyShakeLocationProvider locationProvider,
                  ApiService api) {
        this.locationProvider = locationProvider;
        this.api = api;
    }

    @Override
    public Single<List<Earthquake>> loadNearbyEq() {

        // The feed is requested only after the location Single succeeds, because every distance
        // below is measured from that location or from a fixed fallback point.
        return locationProvider.getLastKnownLocation()
                .flatMap(new Function<MyShakeLocationProvider.LocationWrapper, SingleSource<List<Earthquake>>>() {
                    @Override
                    public SingleSource<List<Earthquake>> apply(MyShakeLocationProvider.LocationWrapper locationWrapper) throws Exception {
                        // The feed URL is read at each call rather than cached, so a change in
                        // endpoint configuration applies to the next load.
                        String url = EndPointConfigurator.getInstance(App.getContext()).getCATUrl();
                        return api.getEarthquakes(url)
                                .flatMapObservable(new Function<Response<EarthquakeBulkResponse>, ObservableSource<Earthquake>>() {
                                    @Override
                                    public ObservableSource<Earthquake> apply(Response<EarthquakeBulkResponse> response) throws Exception {
                                        EarthquakeBulkResponse bulkResponse = response.body();
                                        List<Earthquake> earthquakes = new ArrayList<>();
                                        //ONLY EARTHQUAKES FROM THE LAST TWO WEEKS
                                        //AND ONLY EARTHQUAKES CLOSE ENOUGH TO THE USER'S LOCATION
                                        Long currentTime = System.currentTimeMillis();
                                        // On an unsuccessful response or a null body the loop is
                                        // skipped, and an empty list flows on to the sort and
                                        // reaches the presenter as a success.
                                        if (response.isSuccessful() && bulkResponse != null) {
                                            for (EarthquakeResponse eq : bulkResponse.getEarthquakes()) {
                                                Earthquake earthquake = new Earthquake(eq);
                                                // Entries below magnitude 2.5 are dropped; exactly
                                                // 2.5 is kept.
                                                if(earthquake.getMagnitude()<2.5){
                                                    continue;
                                                }
                                                Long eqTime = earthquake.getTime();
                                                long diff = currentTime - eqTime;
                                                // The cutoff is 14 × 86,400,000 = 1,209,600,000 ms;
                                                // a time in the future gives a negative difference
                                                // and is kept.
                                                if (diff > (ONE_DAY * 14)) {
                                                    continue;
                                                }
                                                // setDistance is called with either the user's
                                                // location or the fallback point, so getDistance
                                                // below always has a value to read.
                                                if (locationWrapper.hasLocation()) {
                                                    earthquake.setDistance(locationWrapper.getLocation());
                                                } else {
                                                    Location fakeLocation = new Location("dummy");
                                                    //by default belongs to berkeley
                                                    fakeLocation.setLatitude(37.87);
                                                    fakeLocation.setLongitude(-122.26);
                                                    earthquake.setDistance(fakeLocation);
                                                }
                                                // Keeps an earthquake only if its distance scaled by
                                                // 1.60934 is at most magnitude to the fourth power.
                                                // For magnitude 3.0 the limit is 81, so a distance
                                                // of 40 (scaled to 64.37) passes and 60 (96.56)
                                                // fails. At magnitude 2.5 the limit is 39.06.
                                                double distance = earthquake.getDistance() * 1.60934;
                                                double pow = Math.pow(earthquake.getMagnitude(), 4.0);
                                                if (distance <= pow) {
                                                    earthquakes.add(earthquake);
                                                }
                                            }
                                        }
                                        // The list is re-emitted one item at a time so
                                        // toSortedList can gather and order it into a single List.
                                        return Observable.fromIterable(earthquakes);
                                    }
                                })
                                .toSortedList(new Comparator<Earthquake>() {
                                    @Override
                                    public int compare(Earthquake earthquake, Earthquake t1) {
                                        // Arguments are compared in reverse order, giving
                                        // descending time, so the newest earthquake comes first.
                                        return new Date(t1.getTime()).compareTo(new Date(earthquake.getTime()));
                                    }
                                })
                                .subscribeOn(Schedulers.io());
                    }
                });
    }
}
