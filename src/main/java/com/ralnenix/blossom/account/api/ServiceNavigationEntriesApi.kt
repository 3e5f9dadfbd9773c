/*
 * Retrofit call that fetches navigation data from a caller-supplied URL.
 */
package com.ralnenix.blossom.account.api

import retrofit2.http.GET
import retrofit2.http.Url

public interface ServiceNavigationEntriesApi {

    @GET
    public suspend fun getEntries(@Url url: String): ServiceNavigationData

}
