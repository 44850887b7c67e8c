/*
 * Builds ShelterMapPresenter instances with both their constructor dependency and their field
 * dependency. get constructs the presenter with a model from modelProvider, then sets the
 * CompositeDisposable through the base presenter's injector before returning it. The static
 * newShelterMapPresenter only calls the constructor. A presenter made that way lacks the
 * disposable until a members injector is run on it.
 */
package com.dt.myshake.ui.mvp.shelter;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShelterMapPresenter_Factory implements Factory<ShelterMapPresenter> {
  private final Provider<ShelterMapContact.IShelterMapModel> modelProvider;

  /**
   * Read once per get, so each presenter receives whatever this provider yields at that moment.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public ShelterMapPresenter_Factory(
      Provider<ShelterMapContact.IShelterMapModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public ShelterMapPresenter get() {
    ShelterMapPresenter instance = new ShelterMapPresenter(modelProvider.get());
    // Field injection can only happen after construction. Returning the instance before this line
    // would leave its CompositeDisposable field unset.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static ShelterMapPresenter_Factory create(
      Provider<ShelterMapContact.IShelterMapModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ShelterMapPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  public static ShelterMapPresenter newShelterMapPresenter(ShelterMapContact.IShelterMapModel model) {
    return new ShelterMapPresenter(model);
  }
}
