package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.base.lenientJson
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

/**
 * Builds one HttpClient per instance with a "Cookies" plugin that is handed the config provider:
 * requests carry the bridge's cookies, and cookies set by responses go back to the bridge.
 */
class LascanaHttpClientProviderImpl(configProvider: OGNativeConfigProvider) {
    private val cookiesPlugin = createClientPlugin("Cookies") {
        onRequest { request, _ -> cookiesRequestHook(configProvider, request) }
        onResponse { response -> cookiesResponseHook(configProvider, response) }
    }

    // The cookie plugin is installed when the client is built, so it applies to every request;
    // JSON bodies are read with the SDK's lenient Json.
    val httpClient: HttpClient = HttpClient {
        install(cookiesPlugin)
        install(ContentNegotiation) { json(lenientJson) }
    }
}
