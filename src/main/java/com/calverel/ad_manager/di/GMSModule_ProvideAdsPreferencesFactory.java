/*
 * Supplies AdsPreferences by resolving a Context from its provider and handing it to
 * GMSModule.provideAdsPreferences. The static method holds that call so it can be used without a
 * factory instance.
 */
package com.calverel.ad_manager.di;

import android.content.Context;

import com.calverel.ad_manager.utils.AdsPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GMSModule_ProvideAdsPreferencesFactory implements Provider<AdsPreferences> {
  private final GMSModule module;

  private final Provider<Context> contextProvider;

  public GMSModule_ProvideAdsPreferencesFactory(GMSModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsPreferences get() {
    return provideAdsPreferences(module, contextProvider.get());
  }

  public static AdsPreferences provideAdsPreferences(GMSModule module, Context context) {
    // A null from the module raises an exception here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.provideAdsPreferences(context));
  }
}
