/*
 * Dagger factory for SearchModel that builds a new model on each get call, passing it the Context
 * from its provider. The javax.inject create overload wraps its provider with
 * Providers.asDaggerProvider, so both overloads store the same Dagger Provider type.
 */
package com.dt.myshake.ui.mvp.search;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchModel_Factory implements Factory<SearchModel> {
    private final Provider<Context> appContextProvider;

    public SearchModel_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public SearchModel get() {
        // The context is resolved on every get, so the provider's own scope decides whether models
        // share it.
        return newInstance(appContextProvider.get());
    }

    public static SearchModel_Factory create(javax.inject.Provider<Context> appContextProvider) {
        return new SearchModel_Factory(Providers.asDaggerProvider(appContextProvider));
    }

    public static SearchModel_Factory create(Provider<Context> appContextProvider) {
        return new SearchModel_Factory(appContextProvider);
    }

    public static SearchModel newInstance(Context appContext) {
        return new SearchModel(appContext);
    }
}
