/*
 * Keeps one attached view and an injected set of Rx subscriptions for subclass presenters.
 * Subclasses register work with addSubscription, and detachView clears every registered
 * subscription and drops the view, so attachView must come before any call that reaches the view.
 */
package com.dt.myshake.ui.mvp.base;

import com.tbruyelle.rxpermissions.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class BasePresenter<T extends BaseView> {
  @Inject
  CompositeDisposable mCompositeDisposable;

  private T view;

  /**
   * If no container was injected, the subscription is left untracked and detachView will not clear
   * it.
   */
  protected void addSubscription(Disposable subscription) {
    if (mCompositeDisposable != null) mCompositeDisposable.add(subscription);
  }

  protected void handleError(Throwable e) {
    if (view != null) view.showServerError();
  }

  public void attachView(T view) {
    // A second attach while a view is held keeps the first view.
    if (null == this.view) {
      this.view = view;
    }
  }

  public void detachView() {
    if (null != mCompositeDisposable) {
      mCompositeDisposable.clear();
    }
    view = null;
  }

  protected T getView() {
    return view;
  }

  protected RxPermissions rxPermissions() {
    return getView().getRxPermissions();
  }

  protected CompositeDisposable getCompositeDisposable() {
    return mCompositeDisposable;
  }
}
