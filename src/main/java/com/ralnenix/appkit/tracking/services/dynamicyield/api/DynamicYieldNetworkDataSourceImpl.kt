/*
 * Sends page-view events to a remote personalization endpoint, either to get chosen variations
 * back or only to record the view. Both methods follow the same path. They read the current config
 * from the flow and pull identity and session cookies for the configured domain. Then they build a
 * JSON body by string templating and POST it with the API key header. The tracking call writes any
 * cookies from the response back through the same cookie bridge, so later requests from either
 * method send the updated identifiers.
 */
package com.ralnenix.appkit.tracking.services.dynamicyield.api

import co.touchlab.kermit.Logger

import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldConfig
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldEvent.PageView
import com.ralnenix.appkit.base.toJsonArray
import com.ralnenix.appkit.tracking.services.dynamicyield.api.response.Choice
import com.ralnenix.appkit.tracking.services.dynamicyield.api.response.ChooseResponse
import com.ralnenix.appkit.tracking.services.dynamicyield.api.response.TrackingResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

internal class DynamicYieldNetworkDataSourceImpl(
    private val configFlow: Flow<DynamicYieldConfig>
) : DynamicYieldNetworkDataSource {

    /**
     * ignoreUnknownKeys lets response bodies carry fields that ChooseResponse and TrackingResponse
     * do not declare, without failing decoding.
     */
    private val client = HttpClient {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
    }

    override suspend fun chooseVariations(
        event: PageView,
        selectorNames: List<String>,
        selectorGroups: List<String>,
    ): List<Choice> {
        // first() suspends until the flow emits, then takes that value; config is re-read on every
        // call, so changes apply to the next request.
        val config = configFlow.first()
        val cookies = config.cookiesBridge.getCookies(config.cookiesDomain)
        // A missing cookie becomes an empty string, which still yields a valid quoted JSON field
        // below.
        val dyid = cookies["_dyid"] ?: ""
        val dyidServer = cookies["_dyid_server"] ?: ""
        val dysession = cookies["_dyjsession"] ?: ""

        val dataList = event.data.orEmpty()
        // These are JSON array texts, spliced unquoted into the body, so they must already be
        // valid JSON.
        val dataString = dataList.toJsonArray()
        val namesString = selectorNames.toJsonArray()
        val groupsString = selectorGroups.toJsonArray()

        val pageType = event.type.name

        // Wrapping strings in JsonPrimitive makes the template insert quoted, escaped JSON
        // strings, so a location containing a quote keeps the body valid; pageType is an enum name
        // placed inside literal quotes.
        val eventJson = """
            {
              "user": {
                "active_consent_accepted": true,
                "dyid": ${JsonPrimitive(dyid)},
                "dyid_server": ${JsonPrimitive(dyidServer)}
              },
              "session": {
                "dy": ${JsonPrimitive(dysession)}
              },
              "context": {
                "page": {
                  "type": "$pageType",
                  "location": ${JsonPrimitive(event.location)},
                  "data": $dataString
                },
                "device": {
                  "type": "SMARTPHONE"
                },
                "channel": "APP"
              },
              "selector": {
                "names": $namesString,
                "groups": $groupsString
              },
              "options": {
                "isImplicitImpressionMode": true,
                "recsProductData": {
                  "fieldFilter": [
                    "brand",
                    "name",
                    "image_url",
                    "price",
                    "url"
                  ]
                }
              }
            }
        """.trimIndent()

        val url = config.trackPageViewUrl
        // The response is decoded through the installed JSON converter; a body that does not match
        // ChooseResponse makes this call throw to the caller.
        val response = client.request(url) {
            method = HttpMethod.Post
            header("dy-api-key", config.apiKey)
            setBody(eventJson)
            method = HttpMethod.Post
        }.body<ChooseResponse>()

        val result = response.choices
        Logger.d { ">>> choices for ${event.type}: ${result}" }

        return result
    }

    override suspend fun trackPageView(
        event: PageView,
    ) {
        val config = configFlow.first()
        val cookies = config.cookiesBridge.getCookies(config.cookiesDomain)
        val dyid = cookies["_dyid"] ?: ""
        val dyidServer = cookies["_dyid_server"] ?: ""
        val dysession = cookies["_dyjsession"] ?: ""

        val dataList = event.data.orEmpty()
        val dataString = dataList.toJsonArray()

        val pageType = event.type.name

        // The user, session and page context match chooseVariations, but there is no selector
        // block and the options carry isImplicitPageview.
        val eventJson = """
            {
              "user": {
                "active_consent_accepted": true,
                "dyid": ${JsonPrimitive(dyid)},
                "dyid_server": ${JsonPrimitive(dyidServer)}
              },
              "session": {
                "dy": ${JsonPrimitive(dysession)}
              },
              "context": {
                "page": {
                  "type": "$pageType",
                  "location": ${JsonPrimitive(event.location)},
                  "data": $dataString
                },
                "device": {
                  "type": "SMARTPHONE"
                },
                "channel": "APP"
              },
              "options": {
                "isImplicitPageview": true
              }
            }
        """.trimIndent()
        // Logs only the first data entry, or null when the list is empty.
        Logger.withTag("DynamicYield").d { "Tracking SKU: ${dataList.firstOrNull()}" }
        val url = config.trackPageViewUrl
        val data = client.request(url) {
            method = HttpMethod.Post
            header("dy-api-key", config.apiKey)
            setBody(eventJson)
            method = HttpMethod.Post
        }.body<TrackingResponse>()

        // Each returned cookie becomes a cookie string, e.g. name _dyid, value abc, maxAge 3600
        // gives "_dyid=abc; Max-Age=3600". It is stored for cookiesDomain so the next call reads
        // it back.
        data.cookies
            .map { cookie ->
                "${cookie.name}=${cookie.value}; Max-Age=${cookie.maxAge}"
            }
            .forEach { cookie ->
                config.cookiesBridge.setCookie(config.cookiesDomain, cookie)
            }
    }
}
