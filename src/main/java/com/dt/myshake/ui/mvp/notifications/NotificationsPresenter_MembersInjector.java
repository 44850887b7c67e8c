/*
 * Dagger members injector that sets the composite disposable field NotificationsPresenter inherits
 * from BasePresenter. Each injectMembers call takes a fresh value from the stored provider. The
 * two create overloads differ only in the provider type they accept, and the javax.inject one is
 * wrapped by Providers.asDaggerProvider, so the instance always stores a Dagger Provider.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class NotificationsPresenter_MembersInjector
        implements MembersInjector<NotificationsPresenter> {

    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public NotificationsPresenter_MembersInjector(
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<NotificationsPresenter> create(
            Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new NotificationsPresenter_MembersInjector(mCompositeDisposableProvider);
    }

    public static MembersInjector<NotificationsPresenter> create(
            javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new NotificationsPresenter_MembersInjector(
                Providers.asDaggerProvider(mCompositeDisposableProvider));
    }

    @Override
    public void injectMembers(NotificationsPresenter instance) {
        // Delegates to the BasePresenter injector, so every presenter subclass sets this field the
        // same way.
        BasePresenter_MembersInjector.injectMCompositeDisposable(
                instance, mCompositeDisposableProvider.get());
    }
}
