/*
 * Dagger factory for ExperienceEntity. Each get() reads the shaking, building damage and road
 * damage providers in that order and builds a new instance from their values.
 */
package com.dt.myshake.ui.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperienceEntity_Factory implements Factory<ExperienceEntity> {
  private final Provider<Integer> shakingLevelProvider;

  private final Provider<Integer> damageBuildingsLevelProvider;

  private final Provider<Integer> damageRoadsLevelProvider;

  public ExperienceEntity_Factory(
      Provider<Integer> shakingLevelProvider,
      Provider<Integer> damageBuildingsLevelProvider,
      Provider<Integer> damageRoadsLevelProvider) {
    this.shakingLevelProvider = shakingLevelProvider;
    this.damageBuildingsLevelProvider = damageBuildingsLevelProvider;
    this.damageRoadsLevelProvider = damageRoadsLevelProvider;
  }

  /**
   * Every call yields a fresh object and values are never cached between calls; a provider
   * returning a null Integer fails with NullPointerException when it is unboxed to int.
   */
  @Override
  public ExperienceEntity get() {
    return newInstance(
        shakingLevelProvider.get(),
        damageBuildingsLevelProvider.get(),
        damageRoadsLevelProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider, then
   * passed to the same constructor.
   */
  public static ExperienceEntity_Factory create(
      javax.inject.Provider<Integer> shakingLevelProvider,
      javax.inject.Provider<Integer> damageBuildingsLevelProvider,
      javax.inject.Provider<Integer> damageRoadsLevelProvider) {
    return new ExperienceEntity_Factory(
        Providers.asDaggerProvider(shakingLevelProvider),
        Providers.asDaggerProvider(damageBuildingsLevelProvider),
        Providers.asDaggerProvider(damageRoadsLevelProvider));
  }

  /**
   * Overload for Dagger providers, which are passed through unchanged.
   */
  public static ExperienceEntity_Factory create(
      Provider<Integer> shakingLevelProvider,
      Provider<Integer> damageBuildingsLevelProvider,
      Provider<Integer> damageRoadsLevelProvider) {
    return new ExperienceEntity_Factory(
        shakingLevelProvider, damageBuildingsLevelProvider, damageRoadsLevelProvider);
  }

  /**
   * Builds directly from plain ints without providers; values reach the constructor unclamped.
   */
  public static ExperienceEntity newInstance(
      int shakingLevel, int damageBuildingsLevel, int damageRoadsLevel) {
    return new ExperienceEntity(shakingLevel, damageBuildingsLevel, damageRoadsLevel);
  }
}
