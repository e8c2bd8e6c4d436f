/*
 * Factory functions for the ad stack: preferences from a context, a Retrofit-backed IAppApi, a
 * repository over that API, and a MediationAdManager that receives all of them. Each call builds a
 * new object and nothing is cached here. The caller must therefore pass the results along in
 * order: API to repository, then repository and preferences to the manager.
 */
package com.calverel.ad_manager.di

import android.app.Application
import android.content.Context

import com.calverel.ad_manager.data.network.IAppApi
import com.calverel.ad_manager.data.repository.AdsDataRepositoryImpl
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.domain.repository.AdsDataRepository
import com.calverel.ad_manager.utils.AdsPreferences

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GMSModule {
    fun provideAdsManger(
        context: Context,
        application: Application,
        preferences: AdsPreferences,
        adsDataRepository: AdsDataRepository
    ): MediationAdManager {
        return MediationAdManager(context, application,preferences, adsDataRepository)
    }

    fun provideAdsPreferences(context: Context): AdsPreferences {
        return AdsPreferences(context)
    }

    /**
     * Gson converts JSON response bodies into the DTO types IAppApi declares. Each call builds a
     * separate Retrofit client.
     */
    fun provideAdsApi(): IAppApi {
        return Retrofit.Builder()
            .baseUrl("https://api.example/API/inc/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IAppApi::class.java)
    }

    /**
     * Unlike AdsDataRepositoryImpl.getInstance, this wraps whichever API is passed in.
     */
    fun providesAdsDataRepository( api: IAppApi): AdsDataRepository {
        return AdsDataRepositoryImpl(api)
    }

}
