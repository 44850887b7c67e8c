/*
 * Dagger factory that builds a HelpWebModel from an ApiService provider, constructing a new model
 * on each get call.
 */
package com.dt.myshake.ui.mvp.help;

import com.dt.myshake.ui.net.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelpWebModel_Factory implements Factory<HelpWebModel> {
  private final Provider<ApiService> apiProvider;

  public HelpWebModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HelpWebModel get() {
    return newInstance(apiProvider.get());
  }

  public static HelpWebModel_Factory create(javax.inject.Provider<ApiService> apiProvider) {
    // Converts a javax.inject provider to Dagger's provider type before storing it.
    return new HelpWebModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static HelpWebModel_Factory create(Provider<ApiService> apiProvider) {
    return new HelpWebModel_Factory(apiProvider);
  }

  /**
   * Static construction path for callers that already hold the ApiService.
   */
  public static HelpWebModel newInstance(ApiService api) {
    return new HelpWebModel(api);
  }
}
