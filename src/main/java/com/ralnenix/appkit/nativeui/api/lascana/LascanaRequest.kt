package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url

/**
 * Points a LASCANA REST request at [path] below the configured REST backend and adds the backend's
 * headers. Without a configured REST backend the request cannot be made.
 */
internal fun HttpRequestBuilder.setupRequest(configProvider: OGNativeConfigProvider, path: String) {
    val backend = checkNotNull(configProvider.configState.value.restBackend) { "No REST backend configured." }
    url(backend.url.trimEnd('/') + "/" + path)
    backend.headers.forEach { (name, value) -> header(name, value) }
}
