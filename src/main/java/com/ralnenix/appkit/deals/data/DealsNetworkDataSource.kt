/*
 * Fetches deal campaigns over HTTP with a lazily built Ktor client. Each request first checks that
 * the current configuration has a non-empty base URL, locale and API key, then sends them as the
 * URL prefix and headers. Validation errors, non-success statuses and thrown exceptions all come
 * back as Result.Failure instead of escaping the suspend call.
 */
package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Campaigns
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueParam
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal class DealsNetworkDataSource(
  dealsConfig: DealsConfigProvider, networkHandler: ClientPlugin<*>
) {
  /**
   * Each request reads this through value, so every call uses the latest base URL, locale and key.
   */
  private val config = dealsConfig.configState

  private val cache by lazy { mapOf<String, Campaign>() }

  /**
   * Built on the first request; ignoreUnknownKeys lets responses carry fields the models lack
   * without failing decoding.
   */
  private val client: HttpClient by lazy {
    HttpClient {
      install(networkHandler)
      install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true })
      }
    }
  }

  suspend fun getCampaign(campaignId: String): Result<Campaign> { return try {
    val validation = validateParameters()
    // Throwing sends the validation error to the catch below, which returns it as Result.Failure.
    if (validation is Result.Failure) throw validation.failure
    val response = client.get("${config.value.baseUrl}/campaigns/$campaignId") {
      header("Accept-Language", config.value.locale)
      header("x-api-key", config.value.apiKey)
      // Requests the vendor JSON type, with version=2 as a media type parameter.
      accept(ContentType("application", "vnd.ogappkit+json", listOf(HeaderValueParam("version", "2"))))
    }
    if (!response.status.isSuccess()) {
      return Result.Failure(Throwable("Failed to fetch offers: ${response.status}"))
    }
    // The body decodes as the ResolvedCampaign wrapper, which is then unwrapped to the Campaign.
    Result.Success(response.body<ResolvedCampaign>().campaign)
  } catch (e: Exception) {
    Result.Failure(e)
  } }

  suspend fun getCampaigns(): Result<Campaigns> { return try {
    val validation = validateParameters()
    if (validation is Result.Failure) throw validation.failure
    val response = client.get("${config.value.baseUrl}/campaigns") {
      header("Accept-Language", config.value.locale)
      header("x-api-key", config.value.apiKey)
      accept(ContentType("application", "vnd.ogappkit+json", listOf(HeaderValueParam("version", "2"))))
    }
    if (!response.status.isSuccess()) {
      return Result.Failure(Throwable("Failed to fetch campaigns: ${response.status}"))
    }
    Result.Success(response.body<Campaigns>())
  } catch (e: Exception) {
    Result.Failure(e)
  } }

  /**
   * Each require throws on an empty value, and the catch turns the first one into Result.Failure,
   * so the checks after it do not run.
   */
  fun validateParameters(): Result<Unit> = try {
    require(config.value.baseUrl.isNotEmpty()) { Throwable("Base URL is empty") }
    require(config.value.locale.isNotEmpty()) { Throwable("Locale is empty") }
    require(config.value.apiKey.isNotEmpty()) { Throwable("API key is empty") }
    Result.Success(Unit)
  } catch (e: Throwable) {
    Result.Failure(e)
  }
}
