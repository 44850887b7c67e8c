/*
 * Builds SearchPresenter by calling its constructor with the model from modelProvider, then
 * setting the inherited composite disposable through BasePresenter_MembersInjector. The
 * constructor initialises Places and creates a PlacesClient, so each get call repeats that setup
 * for the new presenter. The create overloads differ only in accepting javax.inject or Dagger
 * providers, and the javax.inject ones are wrapped.
 */
package com.dt.myshake.ui.mvp.search;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final Provider<SearchContract.ISearchModel> modelProvider;

    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public SearchPresenter_Factory(
            Provider<SearchContract.ISearchModel> modelProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.modelProvider = modelProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    @Override
    public SearchPresenter get() {
        // The constructor runs before the disposable is injected, so SearchPresenter's constructor
        // would find no injected disposable.
        SearchPresenter instance = newInstance(modelProvider.get());
        BasePresenter_MembersInjector.injectMCompositeDisposable(
                instance, mCompositeDisposableProvider.get());
        return instance;
    }

    public static SearchPresenter_Factory create(
            javax.inject.Provider<SearchContract.ISearchModel> modelProvider,
            javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new SearchPresenter_Factory(Providers.asDaggerProvider(modelProvider),
                Providers.asDaggerProvider(mCompositeDisposableProvider));
    }

    public static SearchPresenter_Factory create(
            Provider<SearchContract.ISearchModel> modelProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new SearchPresenter_Factory(modelProvider, mCompositeDisposableProvider);
    }

    /**
     * Constructor injection only: the returned presenter has no composite disposable until one is
     * injected.
     */
    public static SearchPresenter newInstance(SearchContract.ISearchModel model) {
        return new SearchPresenter(model);
    }
}
