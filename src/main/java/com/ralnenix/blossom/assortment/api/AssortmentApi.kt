/*
 * Fetches assortment navigation data with a GET to a caller-supplied URL.
 */
package com.ralnenix.blossom.assortment.api

import retrofit2.http.GET
import retrofit2.http.Url

internal interface AssortmentApi {
    @GET
    suspend fun getAssortment(@Url url: String): AssortmentNavigationData
}
