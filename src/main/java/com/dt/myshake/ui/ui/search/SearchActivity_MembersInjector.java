/*
 * Fills the presenter field of SearchActivity by assigning it directly, so that field must not be
 * private. injectMembers takes one presenter from the provider per call. The two create factories
 * accept either a Dagger provider or a javax.inject one, and the second is wrapped by
 * Providers.asDaggerProvider.
 */
package com.dt.myshake.ui.ui.search;

import com.dt.myshake.ui.mvp.search.SearchContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchContract.ISearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(
          Provider<SearchContract.ISearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
          Provider<SearchContract.ISearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<SearchActivity> create(
          javax.inject.Provider<SearchContract.ISearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // get() is called on each injection; whether it gives a new presenter or a shared one depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
          SearchActivity instance, SearchContract.ISearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
