/*
 * Repository that forwards an ad revenue record to the network API and returns the API's response
 * unchanged. A lazily created shared instance wraps RetrofitInstance.api. The constructor also
 * accepts any other IAppApi.
 */
package com.calverel.ad_manager.data.repository

import com.calverel.ad_manager.data.network.IAppApi
import com.calverel.ad_manager.data.network.dto.AdRevenue
import com.calverel.ad_manager.data.network.dto.Response
import com.calverel.ad_manager.domain.repository.AdsDataRepository

class AdsDataRepositoryImpl(private val api: IAppApi) : AdsDataRepository {

    companion object {
        private var instance: AdsDataRepositoryImpl? = null
        /**
         * The first call builds the instance and later calls return that same object.
         */
        fun getInstance(): AdsDataRepositoryImpl {
            if (instance == null) {
                instance = AdsDataRepositoryImpl(
                    RetrofitInstance.api
                )
            }
            return instance!!
        }
    }

    /**
     * The call suspends until the API call finishes, and any failure it raises reaches the caller.
     */
    override suspend fun sendAdData(revenue: AdRevenue): Response {
        return api.sendAdData(revenue = revenue)
    }
}
