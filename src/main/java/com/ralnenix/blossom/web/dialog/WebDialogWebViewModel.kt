/*
 * Hosts a web page shown in a dialog and links its JavaScript bridge to the app. Bridge events are
 * parsed in viewModelScope and, when the parser yields an event, sent to the shared
 * WebBridgeEventDispatcherImpl for its subscribers. Property requests go to the contributor
 * registered under the key's lowercase form, with an error result when none exists. Downloads are
 * ignored and every URL loads in the web view itself.
 */
package com.ralnenix.blossom.web.dialog

import android.webkit.WebResourceRequest

import androidx.lifecycle.viewModelScope

import com.ralnenix.blossom.web.OGWebBridgeHandler
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies

import kotlinx.coroutines.launch

import timber.log.Timber

internal class WebDialogWebViewModel(
    url: String,
    referer: String?,
    dependencies: WebViewModelDependencies,
    javaScriptInterfaces: List<JavaScriptInterface>,
    private val webBridgeEventParser: WebBridgeEventParser,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcherImpl,
    webBridgePropertyContributors: List<WebBridgePropertyContributor>,
    private val dialogViewModel: WebDialogViewModel,
) : OGKitWebViewViewModel(url, referer, dependencies), OGWebBridgeHandler {
    override val javaScriptInterfaces: List<JavaScriptInterface> = javaScriptInterfaces

    // contributors keyed by the lowercased property name they resolve
    private val propertyContributors: Map<String, WebBridgePropertyContributor> =
        webBridgePropertyContributors.associateBy { it.propertyName.lowercase() }

    override fun onDownloadFound(url: String, mimeType: String) {
        // downloads are ignored in web dialogs
    }

    /**
     * This callback does not suspend, so parsing runs in a launched coroutine that is cancelled if
     * the view model is cleared; a null parse result is dropped.
     */
    override fun onNewBridgeEvent(url: String, key: String, value: String) {
        Timber.i("web dialog onBridgeEvent %s => %s", key, value)
        viewModelScope.launch {
            webBridgeEventParser.parse(
                url = url,
                key = key,
                value = value,
            )?.let { webBridgeEventDispatcher.onNewBridgeEvent(it) }
        }
    }

    override suspend fun onRetrieveBridgeProperty(
        key: String,
        action: String?,
    ): Either<String?> {
        Timber.i("web dialog onRetrieveBridgeProperty %s", key)
        // Lookup ignores case, so key "Cart" finds a contributor named "cart"; when two
        // contributors share a lowercased name, associateBy kept the later one.
        val resolver = propertyContributors[key.lowercase()]
        val property = resolver?.onRetrieveWebBridgeProperty()

        // Only a missing contributor gives null here, which becomes an UnexpectedException naming
        // the key; a found contributor's result is returned unchanged.
        @Suppress("UNCHECKED_CAST")
        return property as Either<String?>? ?: Either.Error(
            OGKitError.UnexpectedException(
                IllegalArgumentException("No Resolver found for property:: $key"),
            ),
        )
    }

    override fun shouldOverrideUrlLoading(
        view: OGKitWebView,
        request: WebResourceRequest,
        isRedirect: Boolean,
    ): Boolean {
        // Returning false means no URL is intercepted, whether or not it comes from a redirect.
        return false
    }
}
