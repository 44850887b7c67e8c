/*
 * Supplies canned network responses from bundled JSON assets, shaped like Retrofit responses so
 * callers can subscribe to them the same way. Each Single reads and parses its asset when it is
 * subscribed to, and emits after a two-second delay. getReports parses and flattens the mock list
 * but emits an empty ExperienceReportsResponse. getEventData chooses its asset by event id. A
 * separate helper cuts a leading distance-and-direction phrase from a title.
 */
package com.dt.myshake.ui.utils;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.net.responce.EventCatalogResponse;
import com.dt.myshake.ui.net.responce.ExperienceReportsResponse;
import com.dt.myshake.ui.net.responce.MockResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class MockDataUtils {

    private static final Pattern TITLE_PATTERN = Pattern.compile("\\d\\skm\\s[SENW]{1,3}\\sof\\s");


    public static Single<Response<ExperienceReportsResponse>> getReports(String filter) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                // loadJSONFromAsset returns null when reading fails, and RxJava 2 turns a null
                // success value into a NullPointerException error for the subscriber.
                emitter.onSuccess(loadJSONFromAsset("mock_data_1.json"));
            }
        })
                .map(new Function<String, MockResponse>() {
                    @Override
                    public MockResponse apply(String s) throws Exception {
                        return new Gson().fromJson(s, MockResponse.class);
                    }
                }).flatMapObservable(new Function<MockResponse, ObservableSource<? extends MockResponse.MockDataResponse>>() {
                    @Override
                    public ObservableSource<? extends MockResponse.MockDataResponse> apply(MockResponse data) throws Exception {
                        // A missing data list flattens to nothing, so toList yields an empty list
                        // instead of failing.
                        if (data.getData() != null) {
                            return Observable.fromIterable(data.getData());
                        } else {
                            return Observable.fromIterable(new ArrayList<MockResponse.MockDataResponse>());
                        }

                    }
                }).toList().map(new Function<List<MockResponse.MockDataResponse>, Response<ExperienceReportsResponse>>() {
                    @Override
                    public Response<ExperienceReportsResponse> apply(List<MockResponse.MockDataResponse> mockList) throws Exception {
                        // The collected list is not read here; the response body is a new
                        // ExperienceReportsResponse.
                        return Response.success(new ExperienceReportsResponse());
                    }
                }).delay(2, TimeUnit.SECONDS);
    }

    public static Single<Response<EventCatalogResponse>> getEventData(String eventId) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                // The asset name includes the event id, so id 42 reads mocked_event_data_42.json.
                emitter.onSuccess(loadJSONFromAsset("mocked_event_data_" + eventId + ".json"));
            }
        })
                .map(new Function<String, Response<EventCatalogResponse>>() {
                    @Override
                    public Response<EventCatalogResponse> apply(String s) throws Exception {
                        return Response.success(new Gson().fromJson(s, EventCatalogResponse.class));
                    }
                }).delay(2, TimeUnit.SECONDS);
    }


    /**
     * If the title contains a phrase such as 12 km NNE of, returns the text after the first
     * occurrence of space-of-space. For example, 12 km NNE of Sometown becomes Sometown. Other
     * titles are returned unchanged.
     */
    public static String replaceUSGSEqTitle(String title) {
        Matcher m = TITLE_PATTERN.matcher(title);
        if (m.find()) {
            String result = title.substring(title.indexOf(" of ") + 4);
            return result;
        }
        return title;
    }

    private static String loadJSONFromAsset(String fileName) {
        String json;
        try {
            InputStream is = App.getContext().getAssets().open(fileName);

            // The buffer is sized by available() and filled with a single read, then decoded as
            // UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            // Read errors are printed and reported to the caller as a null result.
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
