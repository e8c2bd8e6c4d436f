package com.calverel.ad_manager.data.repository

import com.calverel.ad_manager.data.network.IAppApi
import com.calverel.ad_manager.di.GMSModule

/**
 * The one API client of AdsDataRepositoryImpl.getInstance(), built on first use.
 */
object RetrofitInstance {
    val api: IAppApi by lazy { GMSModule().provideAdsApi() }
}
