/*
 * Builds a MediationAdManager by resolving four dependencies (context, application, ad preferences
 * and ads data repository) from their providers and passing them to GMSModule.provideAdsManger.
 * The static method holds the actual module call, so code that already has resolved values can use
 * it without a factory instance.
 */
package com.calverel.ad_manager.di;

import android.app.Application;
import android.content.Context;

import com.calverel.ad_manager.domain.managers.MediationAdManager;
import com.calverel.ad_manager.domain.repository.AdsDataRepository;
import com.calverel.ad_manager.utils.AdsPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GMSModule_ProvideAdsMangerFactory implements Provider<MediationAdManager> {
  private final GMSModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AdsPreferences> adsPreferencesProvider;

  private final Provider<AdsDataRepository> adsDataRepositoryProvider;

  public GMSModule_ProvideAdsMangerFactory(GMSModule module,
      Provider<Context> contextProvider, Provider<Application> applicationProvider,
      Provider<AdsPreferences> adsPreferencesProvider,
      Provider<AdsDataRepository> adsDataRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.adsPreferencesProvider = adsPreferencesProvider;
    this.adsDataRepositoryProvider = adsDataRepositoryProvider;
  }

  @Override
  public MediationAdManager get() {
    // The four providers are queried in argument order on every call, and the module is invoked
    // again each time. This class stores no instance between calls.
    return provideAdsManger(module, contextProvider.get(), applicationProvider.get(), adsPreferencesProvider.get(), adsDataRepositoryProvider.get());
  }

  public static MediationAdManager provideAdsManger(GMSModule module, Context context,
      Application application, AdsPreferences preferences,
      AdsDataRepository repository) {
    // checkNotNullFromProvides throws if the module returns null, so a null manager never reaches
    // the classes that receive it.
    return Preconditions.checkNotNullFromProvides(module.provideAdsManger(context, application, preferences, repository));
  }
}
