/*
 * Supplies the shelter map address as a Single that emits one fixed string as soon as it is
 * subscribed, with no network call.
 */
package com.dt.myshake.ui.mvp.shelter;

import com.dt.myshake.ui.net.ApiService;

import io.reactivex.Single;

import javax.inject.Inject;

public class ShelterMapModel implements ShelterMapContact.IShelterMapModel{

  private final ApiService api;

  @Inject
  ShelterMapModel(ApiService api) {
    this.api = api;
  }

  @Override
  public Single<String> getURL() {
    return Single.just("https://maps.redcross.org/website/maps/ARC_Shelters.html");
  }

}
