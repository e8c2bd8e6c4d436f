/*
 * Supplies IAppApi instances by delegating to GMSModule.provideAdsApi, and rejects a null result
 * with an exception.
 */
package com.calverel.ad_manager.di;

import com.calverel.ad_manager.data.network.IAppApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GMSModule_ProvideAdsApiFactory implements Provider<IAppApi> {
  private final GMSModule module;

  public GMSModule_ProvideAdsApiFactory(GMSModule module) {
    this.module = module;
  }

  @Override
  public IAppApi get() {
    // Each call runs the module method again, because nothing is cached in this class.
    return provideAdsApi(module);
  }

  public static IAppApi provideAdsApi(GMSModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAdsApi());
  }
}
