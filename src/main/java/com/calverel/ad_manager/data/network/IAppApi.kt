/*
 * Retrofit interface for posting ad revenue; Retrofit builds its implementation, and the suspend
 * call returns the server's reply parsed into Response.
 */
package com.calverel.ad_manager.data.network

import com.calverel.ad_manager.data.network.dto.AdRevenue
import com.calverel.ad_manager.data.network.dto.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IAppApi {
    /**
     * Posts one ad impression's revenue as JSON.
     */
    @POST("insert-appimpression.php")
    suspend fun sendAdData(@Body revenue: AdRevenue): Response
}
