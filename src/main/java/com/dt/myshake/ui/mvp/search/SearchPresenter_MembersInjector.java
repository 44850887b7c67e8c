/*
 * Sets the composite disposable inherited from BasePresenter on an existing SearchPresenter,
 * taking a new value from the provider on each injectMembers call. SearchPresenter checks that
 * disposable for null before clearing it, so searches and place fetches still run on a presenter
 * that was never injected. Both create overloads store a Dagger Provider, wrapping a javax.inject
 * one first.
 */
package com.dt.myshake.ui.mvp.search;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public SearchPresenter_MembersInjector(
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<SearchPresenter> create(
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new SearchPresenter_MembersInjector(mCompositeDisposableProvider);
    }

    public static MembersInjector<SearchPresenter> create(
            javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new SearchPresenter_MembersInjector(
                Providers.asDaggerProvider(mCompositeDisposableProvider));
    }

    @Override
    public void injectMembers(SearchPresenter instance) {
        // Delegates to the shared BasePresenter injector, so this path and the factory set the
        // field the same way.
        BasePresenter_MembersInjector.injectMCompositeDisposable(
                instance, mCompositeDisposableProvider.get());
    }
}
