/*
 * Declares a suspend contract that sends one AdRevenue record and returns the resulting Response.
 */
package com.calverel.ad_manager.domain.repository

import com.calverel.ad_manager.data.network.dto.AdRevenue
import com.calverel.ad_manager.data.network.dto.Response

interface AdsDataRepository {
    suspend fun sendAdData(adRevenue: AdRevenue): Response
}
