/*
 * Retrofit interface fetching the stores model from a per-call URL.
 */
package com.ralnenix.blossom.storefinder.data

import retrofit2.http.GET
import retrofit2.http.Url

internal interface StoreFinderApi {
    @GET
    suspend fun getStores(@Url url: String): StoresModel
}
