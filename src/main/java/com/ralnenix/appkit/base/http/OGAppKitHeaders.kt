package com.ralnenix.appkit.base.http

import com.ralnenix.appkit.AndroidAppInfoProvider
import com.ralnenix.appkit.base.util.InstallationIdFetcher
import com.ralnenix.appkit.base.util.InstallationIdProviderImpl
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import kotlinx.coroutines.runBlocking

/**
 * One header the SDK adds to its own HTTP requests.
 */
data class OGAppKitHeader(val name: String, val value: String)

/**
 * Headers identifying the app and this installation, sent with the SDK's HTTP requests.
 */
internal class OGAppKitHeaders(
    private val appInfoProvider: AndroidAppInfoProvider,
    private val installationIdProvider: InstallationIdProviderImpl,
) {
    /**
     * Built on first use; the installation id is read (and created on the first run) from its store.
     */
    val headers: MutableList<OGAppKitHeader> by lazy {
        mutableListOf(
            OGAppKitHeader("X-App-Name", appInfoProvider.appName),
            OGAppKitHeader("X-App-Version", appInfoProvider.appVersionName),
            OGAppKitHeader("X-App-Package", appInfoProvider.appPackage),
            OGAppKitHeader("X-Installation-Id", runBlocking(block = InstallationIdFetcher(installationIdProvider))),
        )
    }

    /**
     * Client plugin that adds [headers] to every request of the client that installs it.
     */
    fun plugin(): ClientPlugin<MutableList<OGAppKitHeader>> =
        createClientPlugin("OGAppKitHeaders", { headers }) {
            onRequest(OGAppKitHeadersRequest(this))
        }
}
