/*
 * Builds MyDataModel instances for Dagger, taking an ApiService from its provider on each get
 * call. The static create overloads accept either provider type and wrap the javax.inject one.
 */
package com.dt.myshake.ui.mvp.my_data;

import com.dt.myshake.ui.net.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyDataModel_Factory implements Factory<MyDataModel> {
  private final Provider<ApiService> apiProvider;

  public MyDataModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyDataModel get() {
    return newInstance(apiProvider.get());
  }

  public static MyDataModel_Factory create(javax.inject.Provider<ApiService> apiProvider) {
    return new MyDataModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static MyDataModel_Factory create(Provider<ApiService> apiProvider) {
    return new MyDataModel_Factory(apiProvider);
  }

  /**
   * Being in the same package lets this call the constructor, which is not public.
   */
  public static MyDataModel newInstance(ApiService apiService) {
    return new MyDataModel(apiService);
  }
}
