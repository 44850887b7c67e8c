/*
 * Injects the composite disposable field inherited from BasePresenter into an existing
 * PlusCodePresenter. Both create overloads store a Dagger Provider, wrapping a javax.inject one
 * first. injectMembers asks the provider for a value each time it runs, so injecting twice
 * replaces the field with whatever the provider returns next.
 */
package com.dt.myshake.ui.mvp.pluscode;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class PlusCodePresenter_MembersInjector implements MembersInjector<PlusCodePresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public PlusCodePresenter_MembersInjector(
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<PlusCodePresenter> create(
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new PlusCodePresenter_MembersInjector(mCompositeDisposableProvider);
    }

    public static MembersInjector<PlusCodePresenter> create(
            javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new PlusCodePresenter_MembersInjector(
                Providers.asDaggerProvider(mCompositeDisposableProvider));
    }

    @Override
    public void injectMembers(PlusCodePresenter instance) {
        // This is the same call the factory makes after construction, so both paths set the field
        // identically.
        BasePresenter_MembersInjector.injectMCompositeDisposable(
                instance, mCompositeDisposableProvider.get());
    }
}
