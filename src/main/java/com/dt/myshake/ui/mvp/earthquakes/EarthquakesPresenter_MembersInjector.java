/*
 * Fills the CompositeDisposable field of an existing EarthquakesPresenter, for any list-view type
 * T, by handing the base presenter's injector one value from the provider on each injectMembers
 * call. It does not create the presenter, so the caller must already hold the instance. The
 * generic parameter only carries the view type through to the presenter.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EarthquakesPresenter_MembersInjector<T extends ListContract.IEarthquakesListView>
    implements MembersInjector<EarthquakesPresenter<T>> {
  /**
   * Queried once per injectMembers call, so whether presenters share one CompositeDisposable
   * depends on what this provider returns.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EarthquakesPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static <T extends ListContract.IEarthquakesListView>
      MembersInjector<EarthquakesPresenter<T>> create(
          Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EarthquakesPresenter_MembersInjector<T>(mCompositeDisposableProvider);
  }

  @Override
  public void injectMembers(EarthquakesPresenter<T> instance) {
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
