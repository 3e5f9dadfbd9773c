/*
 * Exposes a JavaScript interface named OGWebBridge through which page scripts read and push
 * key/value properties via the web view's view model, when that view model implements
 * OGWebBridgeHandler. setWebView must run before either bridge method, because both read the
 * lateinit view. setWebView also injects a start script that wraps _get in a promise-returning
 * get. Each call captures the URL on the view's thread, runs the handler in the given scope, then
 * returns to the main thread.
 */
package com.ralnenix.blossom.web

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.OGKitWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import timber.log.Timber

class OGWebBridge(
    private val coroutineScope: CoroutineScope,
    private val baseUrlFeatureConfiguration: StateFlow<BaseUrlFeatureConfiguration?>
) : JavaScriptInterface {

    private lateinit var _webView: OGKitWebView

    override val name: String
        get() = "OGWebBridge"

    /**
     * Runs at document start. The typeof guard skips pages without the interface and keeps
     * repeated injection from redefining get. Each get stores a resolver under a
     * name-plus-timestamp id, which onGetResult removes and calls. Registering the resolver after
     * calling _get still works, because the reply comes through evaluateJavascript and cannot run
     * until the current script yields.
     */
    private val staticJavaScript =
        """
        if (typeof OGWebBridge !== "undefined" && typeof OGWebBridge.get !== "function") {
            OGWebBridge._getResponseHolder = {};

            OGWebBridge.onGetResult = function (callbackId, result, error) {
                const response = OGWebBridge._getResponseHolder[callbackId];
                delete OGWebBridge._getResponseHolder[callbackId];
                response(result, error);
            };

            OGWebBridge.get = async function (name, params) {
                return await new Promise((resolve, reject) => {
                    const callbackId = `${'$'}{name}_${'$'}{Date.now()}`;
                    OGWebBridge._get(name, params, callbackId);
                    OGWebBridge._getResponseHolder[callbackId] = (response, error) => {
                        if (!error) {
                            resolve(response);
                        } else {
                            reject(error);
                        }
                    };
                });
            };
        }
        """.trimIndent()

    /**
     * The page calls this on a WebView background thread. A null key is ignored, and a null
     * handler result sends no reply.
     */
    @JavascriptInterface
    fun _get(key: String?, value: String?, callbackId: String) {
        if (key == null) {
            return
        }
        val webView = _webView
        webView.post {
            val url: String = getSafeUrl(webView)
            coroutineScope.launch {
                val result = (webView.viewmodel as? OGWebBridgeHandler)?.onRetrieveBridgeProperty(
                    key = key,
                    value = value,
                )

                // evaluateJavascript must run on the main thread. escape(null) gives Kotlin null,
                // which the template writes as the JavaScript literal null, so success sends (id,
                // value, null) and failure sends (id, null, message).
                withContext(Dispatchers.Main) {
                    when (result) {
                        is Either.Success<*> -> _webView.evaluateJavascript(
                            "$name.onGetResult(${escape(callbackId)},${escape(result.value as String?)},${escape(null)});"
                        ) { }
                        is Either.Error -> _webView.evaluateJavascript(
                            "$name.onGetResult(${escape(callbackId)},${escape(null)},${escape(result.error.toString())});"
                        ) { }
                        null -> {}
                    }
                }
            }
        }
    }

    /**
     * Lets the page push a pair. Only a non-null handler answer forwards it to onNewBridgeEvent,
     * with the URL as name and a null value as empty.
     */
    @JavascriptInterface
    fun update(key: String?, value: String?) {
        if (key == null) { return }

        val webView = _webView
        webView.post {
            val url: String = getSafeUrl(webView)

            coroutineScope.launch {
                val result = (webView.viewmodel as? OGWebBridgeHandler)?.onRetrieveBridgeProperty(
                    key = key,
                    value = value,
                )

                // The lookup suspends, so the page may have navigated; the event is dropped when
                // the current URL differs from the captured one.
                if (webView.url != url || result == null) { return@launch }

                withContext(Dispatchers.Main) {
                    (webView.viewmodel as? OGWebBridgeHandler)?.onNewBridgeEvent(url, key, value.orEmpty())
                }
            }
        }
    }

    override fun setWebView(view: OGKitWebView) {
        _webView = view
        if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {

            // Allows the script on the base domain of the configured web url and on its subdomains
            val allowedOriginRules: Set<String> = _webView.let {
                val baseUrl: Uri = Uri.parse(baseUrlFeatureConfiguration.value?.web)
                baseUrl.host.let { host ->
                    if (host == null) {
                        setOf()
                    } else {
                        val parts = host.split('.')

                        if (parts.size >= 3) {
                            arrayOf(
                                "https://${parts.takeLast(2).joinToString(".")}",
                                "https://*.${parts.takeLast(2).joinToString(".")}",
                            ).toSet()
                        } else {
                            arrayOf(
                                "https://$host",
                                "https://*.$host",
                            ).toSet()
                        }
                    }
                }
            }

            WebViewCompat.addDocumentStartJavaScript(_webView, staticJavaScript, allowedOriginRules)
        } else {
            Timber.w("Unsupported feature:document start script")
        }
    }

    companion object {
        /**
         * Returns a quoted, escaped JSON string literal that is valid JavaScript, or null for
         * null.
         */
        private fun escape(s: String?) = s?.let { JSONObject.quote(it) }

        /**
         * URLs on the local asset host are reported as the open configuration's URL; any other URL
         * is returned as is, with null becoming empty.
         */
        private fun getSafeUrl(view: OGKitWebView): String {
            val url = view.url
            if (url.orEmpty().contains("appassets.androidplatform.net")) {
                return view.openConfiguration.url
            }
            return view.url.orEmpty()
        }
    }
}
