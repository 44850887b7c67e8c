/*
 * Builds the HTTP stack once per component. Each provider takes the previous one's result as its
 * argument: the client feeds Retrofit, and Retrofit implements ApiService. Dagger therefore
 * creates them in that order.
 */
package com.dt.myshake.ui.di;

import com.dt.myshake.configuration.Configuration;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.net.ApiService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One client, Retrofit and ApiService for the app. The calls that the models make pass their full
 * @Url; the base is the MAS URL, as in ExperienceModel.
 */
@Module
public class NetworkModule {

    @Singleton
    @Provides
    OkHttpClient providesHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug mode. Otherwise the
        // interceptor is still added but logs nothing.
        logging.setLevel(Configuration.isDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    @Singleton
    @Provides
    Retrofit providesRetrofit(OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(EndPointConfigurator.getInstance(App.getContext()).getMASUrl() + "/")
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    ApiService providesApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
