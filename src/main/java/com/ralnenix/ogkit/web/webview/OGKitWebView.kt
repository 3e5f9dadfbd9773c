/*
 * Hosts web content in a WebView and routes its page lifecycle, load errors, downloads, JavaScript
 * bridges and print requests to a WebViewModel that is cast to OGKitWebViewViewModel for most
 * calls. bind installs WebClient and ChromeClient, registers the JavaScript interfaces and starts
 * lifecycle-bound collectors for open, refresh, JavaScript and print events, keeping their Jobs in
 * jobs. WebClient lets the view model decide whether a failure counts, swaps the page for
 * about:blank when the failing url is the opened or current page, and raises finishedWithError,
 * which onPageFinished reports once and then clears. viewmodel must be assigned before bind runs.
 */
package com.ralnenix.ogkit.web.webview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Parcelable
import android.print.PrintDocumentAdapter
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.util.isEquivalentTo
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.ui.util.doOnApplyWindowInsets
import com.ralnenix.ogkit.web.webview.cookie.FlushCookieOnPageFinished
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber

open class OGKitWebView(
    context: Context,
) : WebView(context, null, 0) {
    /**
     * bind and both clients cast the model to OGKitWebViewViewModel for calls beyond this
     * interface, so the assigned model has to be of that type.
     */
    sealed interface WebViewModel {
        fun onPageStarted(
            view: OGKitWebView,
            url: String?,
        )

        fun onPageFinished(
            view: OGKitWebView,
            url: String?,
            finishedWithError: Boolean,
        )

        /**
         * WebClient always passes false for userGesture.
         */
        fun shouldOverrideUrlLoading(
            view: OGKitWebView,
            request: WebResourceRequest,
            userGesture: Boolean,
        ): Boolean

        /**
         * bind registers each interface with addJavascriptInterface under that interface's own
         * name.
         */
        val javaScriptInterfaces: List<JavaScriptInterface>

        /**
         * Called from the download listener; the content disposition, user agent and length it
         * receives are dropped.
         */
        fun onDownloadFound(
            downloadUrl: String,
            suggestedMimeType: String,
        )

        fun onPrintDocumentAdapterAvailable(
            desiredName: String,
            documentAdapter: PrintDocumentAdapter,
        )
    }

    /**
     * Being lateinit, any read before assignment throws, and bind reads it first thing.
     */
    lateinit var viewmodel: WebViewModel

    /**
     * The refresh collector checks isInitialized, but showFallbackIfAvailable reads it without a
     * check, so it must be assigned before any load can fail.
     */
    lateinit var openConfiguration: OpenConfiguration
    /**
     * Raised by the about:blank start and by the error handlers, passed to updateVisitedHistory,
     * then reported and reset in onPageFinished.
     */
    private var finishedWithError = false
    /**
     * Set instead of reloading when a refresh arrives while the view has no url.
     */
    internal var reloadIsPending = false
    /**
     * Becomes true after any page finishes, error and blank pages included.
     */
    var loaded = false
    var isCustomViewClosing = false

    /**
     * Resolved from the global Koin context at construction, so Koin must be started before this
     * view is created.
     */
    private val headerProvider: NetworkHeaderProvider = GlobalContext.get().get()
    private val l10n: OGL10n = GlobalContext.get().get()
    /**
     * Each bind call adds four collector Jobs here; cancelling them stops event handling without
     * touching the lifecycle owner.
     */
    internal val jobs = mutableSetOf<Job>()

    /**
     * Calling bind again installs new clients and starts a second set of collectors alongside the
     * first.
     */
    fun bind(lifecycleOwner: LifecycleOwner) {
        webChromeClient = ChromeClient(this)
        webViewClient = WebClient(this)

        setDownloadListener { downloadUrl, _, _, mimeType, _ ->
            viewmodel.onDownloadFound(downloadUrl, mimeType)
        }

        viewmodel.javaScriptInterfaces.forEach { javaScriptInterface ->
            addJavascriptInterface(javaScriptInterface, javaScriptInterface.name)
        }

        // Throws ClassCastException right here if viewmodel is any other implementation.
        val model = viewmodel as OGKitWebViewViewModel

        jobs +=
            lifecycleOwner.collectEvents(model.openEvents) { openConfiguration ->
                loadUrl(
                    openConfiguration.url,
                    buildMap {
                        // Referer is put first, so a provider header with the same name replaces
                        // it, since the later put wins.
                        openConfiguration.referrer?.let { put("Referer", it) }
                        headerProvider.headers.forEach { (name, value) -> put(name, value) }
                    },
                )
            }

        jobs +=
            lifecycleOwner.collectEvents(model.refreshEvents) {
                // The page url the WebView currently holds, which is null before anything was
                // loaded.
                val uri = url?.toUri()
                if (::openConfiguration.isInitialized) {
                    (viewmodel as OGKitWebViewViewModel).getFallbackUrl()
                    // a missing or blank page is loaded again from the original url
                    if (uri.isEquivalentTo(null) || uri.isEquivalentTo(internalFallbackUri)) {
                        loadUrl(openConfiguration.url)
                        return@collectEvents
                    }
                }
                // Reached with no url only when openConfiguration is not yet set, as the branch
                // above handles a null url otherwise.
                if (uri == null) {
                    reloadIsPending = true
                } else {
                    reload()
                }
            }

        jobs +=
            lifecycleOwner.collectEvents(model.executeJavascriptEvents) { event ->
                evaluateJavascript(event, null)
            }

        jobs +=
            lifecycleOwner.collectEvents(model.requestPrintDocumentAdapterEvents) { documentName ->
                val adapter = createPrintDocumentAdapter(documentName)
                // The adapter is created under documentName, and that same name is handed back as
                // desiredName.
                viewmodel.onPrintDocumentAdapterAvailable(documentName, adapter)
            }

        doOnApplyWindowInsets { _, windowInsetsCompat, _ ->
            if ((viewmodel as OGKitWebViewViewModel).addBottomInsets) {
                // Runs on every inset dispatch. A bottom system-bar inset of 126 px at density 3.0
                // gives 126 / 3.0 = 42, so the page gets setWindowInsetPadding(42).
                val systemInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                val displayDensity = Resources.getSystem().displayMetrics.density
                val verticalInsets = (systemInsets / displayDensity).toInt()
                evaluateJavascript("setWindowInsetPadding($verticalInsets);", null)
            }
        }
    }

    private class WebClient(
        private val owner: OGKitWebView,
    ) : WebViewClientCompat(),
        KoinComponent {
        /**
         * Requests on the loader's default domain under /files/ are answered from the app's
         * filesDir; anything else yields null and loads normally.
         */
        private val localFileCacheHandler =
            WebViewAssetLoader
                .Builder()
                .addPathHandler(
                    "/files/",
                    WebViewAssetLoader.InternalStoragePathHandler(
                        owner.context,
                        owner.context.filesDir,
                    ),
                ).build()

        /**
         * Every WebViewClientCallback registered in Koin, with only the first instance kept for
         * each concrete class.
         */
        private val callbacks: List<WebViewClientCallback> =
            getKoin().getAll<WebViewClientCallback>().distinctBy { it::class }

        /**
         * The current error flag goes along, so the view model can tell a failed navigation from a
         * normal one.
         */
        override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean,
        ) {
            (owner.viewmodel as OGKitWebViewViewModel).updateVisitedHistory(
                view,
                url,
                isReload,
                owner.finishedWithError,
            )
        }

        override fun onPageStarted(
            view: WebView,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            Timber.i("onPageStarted $url")
            // about:blank is what showFallbackIfAvailable loads, so its start marks the load as
            // failed and is not passed to the view model.
            if (url == "about:blank") {
                owner.finishedWithError = true
            } else {
                owner.viewmodel.onPageStarted(view as OGKitWebView, url)
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            return localFileCacheHandler.shouldInterceptRequest(request.url)
        }

        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?,
        ): Boolean {
            (owner.viewmodel as OGKitWebViewViewModel).onRenderProcessGone(view?.url)
            // Returning true tells the WebView the crash was handled, so the app process is not
            // killed along with the renderer.
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            Timber.i("shouldOverrideUrlLoading ${request.url}")
            return owner.viewmodel.shouldOverrideUrlLoading(view as OGKitWebView, request, false)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceErrorCompat,
        ) {
            // Main-frame errors are also passed to the four-argument onReceivedError overload, but
            // only where WebView can report an error code and description.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE) &&
                WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)
            ) {
                if (request.isForMainFrame) {
                    onReceivedError(
                        view,
                        error.errorCode,
                        error.description.toString(),
                        request.url.toString(),
                    )
                }
            }
            Timber.i("onReceivedError ${request.url}")

            // Only when the view model accepts the error is the view hidden from accessibility
            // services, the outage announced and the fallback shown.
            if ((owner.viewmodel as OGKitWebViewViewModel).onReceivedError(request, error)) {
                owner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                (owner.viewmodel as OGKitWebViewViewModel).announceForAccessibility(
                    owner.l10n.resolve("error.accessibility.pageIsNotReachable"),
                )
                showFallbackIfAvailable(view, request.url.toString())
                owner.finishedWithError = true
            }
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            Timber.i("onReceivedHttpError ${errorResponse.statusCode} ${request.url}")
            if ((owner.viewmodel as OGKitWebViewViewModel).onReceivedHttpError(request, errorResponse)) {
                showFallbackIfAvailable(view, request.url.toString())
                owner.finishedWithError = true
            }
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?,
        ) {
            (owner.viewmodel as OGKitWebViewViewModel).getAuth()?.let { auth ->
                handler.proceed(auth.first, auth.second)
                // Returning here skips the default handling, which would cancel the request.
                return
            }

            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onPageFinished(
            view: WebView,
            url: String?,
        ) {
            super.onPageFinished(view, url)
            Timber.i("onPageFinished $url")

            // Only FlushCookieOnPageFinished callbacks are invoked; callbacks of any other type
            // are ignored here.
            callbacks.forEach { callback ->
                when (callback) {
                    is FlushCookieOnPageFinished -> callback.onPageFinished(view, url)
                }
            }
            owner.loaded = true

            if (!owner.finishedWithError) {
                // The error path set NO, so a clean finish afterwards restores AUTO and announces
                // the page as available again.
                if (view.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_NO) {
                    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    (owner.viewmodel as OGKitWebViewViewModel).announceForAccessibility(
                        owner.l10n.resolve("error.accessibility.pageIsAvailable"),
                    )
                }
            }
            owner.viewmodel.onPageFinished(view as OGKitWebView, url, owner.finishedWithError)
            // Clearing after the report gives the next load a clean flag. After a fallback, the
            // about:blank start raises it again, so the blank page also finishes with true.
            owner.finishedWithError = false
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError,
        ) {
            Timber.i("onReceivedSslError ${error.url}")
            // Only errors for the page itself are handled here; errors for its subresources get
            // the default handling.
            if (error.url.toUri().isEquivalentTo(view.url?.toUri())) {
                (owner.viewmodel as OGKitWebViewViewModel).onReceivedSslError(error, handler)
                showFallbackIfAvailable(view, error.url)
                owner.finishedWithError = true
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }

        /**
         * A failing subresource matches neither url, so the page stays. A failure of the opened
         * url or the current page replaces it with about:blank.
         */
        private fun showFallbackIfAvailable(
            view: WebView,
            urlString: String,
        ) {
            val url = urlString.toUri()
            if (url.isEquivalentTo(owner.openConfiguration.url.toUri()) ||
                url.isEquivalentTo(view.url?.toUri())
            ) {
                (owner.viewmodel as OGKitWebViewViewModel).getFallbackUrl()
                // This is the same url as internalFallbackUri, which the refresh collector
                // recognises so that it reloads the opened url.
                view.loadUrl("about:blank")
            }
        }
    }

    private class ChromeClient(
        private val owner: OGKitWebView,
    ) : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            // The dialog cannot be dismissed without a button, so result is always confirmed;
            // returning true suppresses WebView's own dialog.
            AlertDialog
                .Builder(owner.context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    result.confirm()
                }.setCancelable(false)
                .create()
                .show()

            return true
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            // Cancel maps to result.cancel() and OK to result.confirm(), so the page's confirm()
            // gets false or true.
            AlertDialog
                .Builder(owner.context)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    result.cancel()
                }.setPositiveButton(android.R.string.ok) { _, _ ->
                    result.confirm()
                }.setCancelable(false)
                .create()
                .show()

            return true
        }

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?,
        ) {
            // A null view is ignored and callback is not invoked.
            if (view != null) {
                (owner.viewmodel as OGKitWebViewViewModel).showFullScreenCustomView(view, callback)
            }
        }

        override fun onHideCustomView() {
            (owner.viewmodel as OGKitWebViewViewModel).hideFullScreenCustomView()
            // Set after the view model has been told to hide the full-screen view.
            owner.isCustomViewClosing = true
        }
    }

    /**
     * Parcelable so the url and optional referrer can be saved in a Bundle and restored.
     */
    @Parcelize
    data class OpenConfiguration(
        val url: String,
        val referrer: String?,
    ) : Parcelable

    companion object {
        val internalFallbackUri = "about:blank".toUri()

        /** Collects the contents of not yet handled events while the owner is at least started. */
        @JvmStatic
        fun <T : Any> LifecycleOwner.collectEvents(
            events: Flow<Event<T>?>,
            onEventValue: (T) -> Unit,
        ): Job =
            lifecycleScope
                .launch {
                    // Collection stops when the owner drops below STARTED and restarts on return;
                    // events already handled yield null and are skipped, so none runs twice.
                    lifecycle
                        .repeatOnLifecycle(Lifecycle.State.STARTED) {
                            events
                                .filterNotNull()
                                .collectLatest { it.getContentOrNullIfEventHasBeenHandled()?.let(onEventValue) }
                        }
                }
    }
}
