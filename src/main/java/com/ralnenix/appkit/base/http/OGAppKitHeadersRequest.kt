/*
 * Request hook that copies every header in a plugin builder's config list onto each outgoing
 * request.
 */
package com.ralnenix.appkit.base.http

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder

public class OGAppKitHeadersRequest(
    private val pluginBuilder: ClientPluginBuilder<MutableList<OGAppKitHeader>>
) : suspend (OnRequestContext, HttpRequestBuilder, Any) -> Unit {

    override suspend fun invoke(clientContext: OnRequestContext, requestBuilder: HttpRequestBuilder, content: Any) {
        // Headers are appended rather than set, so a repeated name or a name already on the
        // request ends up with several values, and an empty list adds nothing.
        pluginBuilder.pluginConfig.forEach {
            requestBuilder.headers.append(it.name, it.value)
        }
    }
}
