/*
 * Supplies an AdsDataRepository built by GMSModule from an IAppApi that is resolved from
 * apiProvider on each get. That provider can be a GMSModule_ProvideAdsApiFactory.
 */
package com.calverel.ad_manager.di;

import com.calverel.ad_manager.data.network.IAppApi;
import com.calverel.ad_manager.domain.repository.AdsDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GMSModule_ProvidesAdsDataRepositoryFactory implements Provider<AdsDataRepository> {
  private final GMSModule module;

  private final Provider<IAppApi> apiProvider;

  public GMSModule_ProvidesAdsDataRepositoryFactory(GMSModule module,
      Provider<IAppApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AdsDataRepository get() {
    return providesAdsDataRepository(module, apiProvider.get());
  }

  public static AdsDataRepository providesAdsDataRepository(GMSModule module, IAppApi api) {
    // If the module returns null, the result is rejected with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(module.providesAdsDataRepository(api));
  }
}
