/*
 * Dagger factory that builds PlusCodePresenter in two steps: constructor injection of the model,
 * then field injection of the composite disposable through the BasePresenter injector. Each get
 * call asks both providers anew, so the presenter receives whatever scope those providers apply.
 * The javax.inject create overload wraps its providers into Dagger ones, and the other passes them
 * through unchanged.
 */
package com.dt.myshake.ui.mvp.pluscode;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class PlusCodePresenter_Factory implements Factory<PlusCodePresenter> {
    private final Provider<PlusCodeContract.IPlusCodeModel> modelProvider;

    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public PlusCodePresenter_Factory(
            Provider<PlusCodeContract.IPlusCodeModel> modelProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.modelProvider = modelProvider;
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    @Override
    public PlusCodePresenter get() {
        // The constructor runs first, so the composite disposable field is still unset while the
        // constructor body executes.
        PlusCodePresenter instance = newInstance(modelProvider.get());
        BasePresenter_MembersInjector.injectMCompositeDisposable(
                instance, mCompositeDisposableProvider.get());
        return instance;
    }

    public static PlusCodePresenter_Factory create(
            javax.inject.Provider<PlusCodeContract.IPlusCodeModel> modelProvider,
            javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new PlusCodePresenter_Factory(Providers.asDaggerProvider(modelProvider),
                Providers.asDaggerProvider(mCompositeDisposableProvider));
    }

    public static PlusCodePresenter_Factory create(
            Provider<PlusCodeContract.IPlusCodeModel> modelProvider,
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new PlusCodePresenter_Factory(modelProvider, mCompositeDisposableProvider);
    }

    /**
     * Constructor injection only: the returned presenter has no composite disposable until one is
     * injected.
     */
    public static PlusCodePresenter newInstance(PlusCodeContract.IPlusCodeModel model) {
        return new PlusCodePresenter(model);
    }
}
