/*
 * Retrofit interface for the guide's two GET calls. Each call takes a full URL, so its endpoint
 * comes from configuration rather than the base URL.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BraFittingGuideApi {

    @GET
    suspend fun getRecommendation(
        @Url url: String,
        @Query("cupSize") cupSize: String,
        @Query("underbustSize") underbustSize: String,
        @Query("cupFit") cupFit: String,
        @Query("underbustFit") underbustFit: String,
        @Query("category") category: String
    ): BraFittingRecommendation

    @GET
    suspend fun getConfig(
        @Url url: String
    ): BraFittingGuideConfig
}
