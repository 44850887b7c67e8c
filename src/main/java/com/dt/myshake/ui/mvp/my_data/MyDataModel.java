/*
 * Supplies the screen's figures from three sources: the default shared preferences, the local log
 * table, and two remote endpoints built on the configured base URL. Each method returns an
 * Observable whose work runs inside subscribe, so nothing is read until a subscriber arrives, and
 * the caller picks the thread with subscribeOn. The network methods block on the injected
 * ApiService call and turn failures into a fallback value. The database method counts rows by
 * source type and lets its errors reach the subscriber.
 */
package com.dt.myshake.ui.mvp.my_data;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.MyData;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.net.responce.NetworkStatsResponse;
import com.dt.myshake.ui.net.responce.ReportBulkResponse;
import com.dt.myshake.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.ntpsync.util.Log;

import retrofit2.Response;

public class MyDataModel implements MyDataContract.IMyDataModel {

    private final ApiService api;

    @Inject
    MyDataModel(ApiService apiService){
        api = apiService;
    }

    @Override
    public Observable<MyData> loadData() {
        // No scheduler is applied, so this runs on the subscribing thread, emits one MyData and
        // completes.
        return Observable.create(new ObservableOnSubscribe<MyData>() {
            @Override
            public void subscribe(ObservableEmitter<MyData> emitter) throws Exception {
                MyData data = new MyData();

                // A missing "start_date" falls back to the current time, so on a first run the
                // start date is the moment of the call.
                data.setStartDate(PreferenceManager.getDefaultSharedPreferences(App.getContext()).getLong("start_date", System.currentTimeMillis()));

                emitter.onNext(data);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Integer> getReports() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                String masUrl = EndPointConfigurator.getInstance(App.getContext()).getMASUrl();

                String deviceUUID = Utils.getDefaultDeviceUuid(App.getContext());
                // For a base URL B and device id D this builds
                // "B/experienceReports?deviceId=D&limit=1000".
                String url = masUrl + "/experienceReports" +
                        "?deviceId=" + deviceUUID + "&" +
                        "limit=1000";

                SharedPreferences sPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                String token = sPreferences.getString("appToken", "");

                Map<String, String> headers = new HashMap<>();

                Log.e("MyDataModel", url);
                // The request runs on an io thread while blockingGet holds the subscribing thread
                // until a result or error arrives.
                int result = api.getReports(url, headers)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Response<ReportBulkResponse>, Integer>() {
                            @Override
                            public Integer apply(Response<ReportBulkResponse> response) throws Exception {
                                // The result is the size of the body's data list. A null body or
                                // list throws here, and onErrorReturn below turns that into 0.
                                return response.body().getData().size();
                            }
                        })
                        .onErrorReturn(new Function<Throwable, Integer>() {
                            @Override
                            public Integer apply(Throwable throwable) throws Exception {
                                return 0;
                            }
                        })
                        .blockingGet();

                emitter.onNext(result);

            }
        }).onErrorReturnItem(0);    }

    @Override
    public Observable<List<Integer>> getAlerts() {
        return Observable.create(new ObservableOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Integer>> emitter) throws Exception {

                DatabaseManager databaseManager = null;
                databaseManager = DatabaseManager.getInstance(App.getContext());

                String query = "SELECT * FROM mylog_table";
                // Reads every row of the log table, although only source_type is used.
                Cursor cursor = databaseManager.openUI(false).rawQuery(query, new String[]{});

                List<Integer> toReturn = new ArrayList<>();

                // For an empty table it emits [0, 0], in the same report/alert order as the
                // counted case, after releasing the cursor and the database.
                if (cursor.getCount() == 0){
                    toReturn.add(0);
                    toReturn.add(0);
                    cursor.close();
                    databaseManager.closeUI();
                    emitter.onNext(toReturn);
                    return;
                }

                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
                // This method has no fallback, so the error goes to the subscriber's error
                // handler.
                int keySource = cursor.getColumnIndexOrThrow("source_type");

                int countAlerts = 0;
                int countReports = 0;

                if (cursor.moveToFirst()) {
                    do {
                        String sourceType = cursor.getString(keySource);

                        // Rows with any other source type go into neither total. For example, rows
                        // REPORT, ALERT, ALERT and one other type give [1, 2].
                        if (sourceType.equals("TYPE_REPORT")) {
                            countReports++;
                        } else if (sourceType.equals("TYPE_ALERT")) {
                            countAlerts++;
                        }

                    } while (cursor.moveToNext());
                }

                // The presenter reads these by position, so reports must stay at index 0 and
                // alerts at index 1.
                toReturn.add(countReports);
                toReturn.add(countAlerts);

                cursor.close();
                databaseManager.closeUI();
                emitter.onNext(toReturn);
            }
        });
    }

    @Override
    public Observable<NetworkStatsResponse> getStats() {

        return Observable.create(new ObservableOnSubscribe<NetworkStatsResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<NetworkStatsResponse> emitter) throws Exception {
                String masUrl = EndPointConfigurator.getInstance(App.getContext()).getMASUrl();

                String url = masUrl + "/networkStatistics";

                SharedPreferences sPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                String token = sPreferences.getString("appToken", "");

                Map<String, String> headers = new HashMap<>();
                // The token stored under "appToken" is sent as a bearer credential, together with
                // a JSON content type.
                headers.put("Authorization", "Bearer " + token);
                headers.put("Content-Type","application/json");

                Log.d("MyDataModel", url);
                NetworkStatsResponse result = api.getStats(url, headers)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Response<NetworkStatsResponse>, NetworkStatsResponse>() {
                            @Override
                            public NetworkStatsResponse apply(Response<NetworkStatsResponse> response) throws Exception {

                                // In RxJava 2 a null returned from map raises
                                // NullPointerException, so an empty body also ends in the fallback
                                // below.
                                return  response.body();
                            }
                        })
                        .onErrorReturn(new Function<Throwable, NetworkStatsResponse>() {
                            @Override
                            public NetworkStatsResponse apply(Throwable throwable) throws Exception {
                                // send error to the firebase
                                NetworkStatsResponse networkStatsResponse = new NetworkStatsResponse();
                                // Each failed request is reported with its message under the
                                // "MyData" tag and replaced by a new default response, so the
                                // presenter still receives one item.
                                FirebaseAnalyticsProvider.getInstance().serverError(throwable.getMessage(), "MyData");

                                return networkStatsResponse;
                            }
                        })
                        .blockingGet();

                emitter.onNext(result);
            }
        }).onErrorReturnItem(new NetworkStatsResponse());
    }
}
