/*
 * Backs a WebView screen: it holds the page's loading, title, history and event state as flows for
 * the view to collect, and it handles the WebView client callbacks that update that state. The
 * base URL, basic auth and web feature configurations are collected eagerly in the view model
 * scope, so callbacks can read their current values synchronously. Page start and page finish
 * evaluate injected JavaScript and then inject tracking data, and page finish also settles the
 * loading state and clears history when the fallback page is involved. Every error callback
 * records a tracking event, and main-frame failures go to showErrorIfPageNotFinished, which only
 * replaces a loading state that is not yet Loaded. Commands such as open, refresh, reload and
 * print requests post one-shot Event values for the view to consume.
 */
package com.ralnenix.ogkit.web.webview

import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.print.PrintDocumentAdapter
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewFeature

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.log
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.base.util.isEquivalentTo
import com.ralnenix.ogkit.base.util.removeQueryParams
import com.ralnenix.ogkit.checkout.toHttpsUri
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.ralnenix.ogkit.ui.loading.valueOrNull
import com.ralnenix.ogkit.web.WebFeatureConfiguration

import java.io.IOException

import javax.net.ssl.SSLException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Abstract base for WebView screens. Subclasses can override _webViewType, the
 * shouldOverrideUrlLoading callback and javaScriptInterfaces, which is empty here. In this class,
 * referer appears only in the render-process crash message.
 */
internal abstract class OGKitWebViewViewModel(
    val url: String,
    val referer: String?,
    val dependencies: WebViewModelDependencies,
) : ViewModel(), OGKitWebView.WebViewModel {

    /**
     * The setter is private. onPageFinished reads this flag to decide whether to inject
     * inset-padding.js, and it does so only on Android Q and later.
     */
    var addBottomInsets: Boolean = false
        private set

    /**
     * Only open() sets this, so getFallbackUrl returns null until open() has been called.
     */
    private var openConfiguration: OGKitWebView.OpenConfiguration? = null

    /**
     * Sharing starts eagerly with a default configuration, so .value is usable before the upstream
     * flow emits.
     */
    val baseUrl: StateFlow<BaseUrlFeatureConfiguration> = dependencies.baseUrlConfigFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, BaseUrlFeatureConfiguration())

    private val basicAuth: StateFlow<BasicAuthFeatureConfiguration> =
        dependencies.basicAuthConfigFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, BasicAuthFeatureConfiguration())

    /**
     * Reads the latest eagerly collected value, so before the upstream flow emits, the result
     * comes from the default BasicAuthFeatureConfiguration. Returns the user and password only
     * when basic auth is enabled.
     */
    fun getAuth(): Pair<String, String>? {
        val basicAuthFeature = basicAuth.value
        return if (basicAuthFeature.isEnabled) Pair(
            basicAuthFeature.user,
            basicAuthFeature.password
        ) else null
    }

    val featureConfig: StateFlow<WebFeatureConfiguration> = dependencies.webConfigFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, WebFeatureConfiguration())

    /**
     * onPageFinished, and updateVisitedHistory's simulated finish, set this value. It stays null
     * until the first page finishes, and the large-screen, history, onResume and visited-history
     * logic all read it.
     */
    private val _currentUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentUrl: MutableStateFlow<String?>
        get() = _currentUrl

    private val _currentUserAgent: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentUserAgent: MutableStateFlow<String?>
        get() = _currentUserAgent

    fun userAgentString(): String = dependencies.userAgentProvider.userAgent

    /**
     * Sharing starts lazily, so the value stays null until the first subscriber arrives, even if
     * featureConfig already has a value.
     */
    val maxWebViewSavedStateSize: StateFlow<Int?> = featureConfig.map {
        it.maxWebViewSavedStateSize
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Partial(Success) means loading with no error. reload sets Partial, refresh sets Refreshing,
     * and page finish or showErrorIfPageNotFinished sets Loaded with either a success or an error.
     */
    private val _loadingState: MutableStateFlow<LoadingState<Either<Unit>>> =
        MutableStateFlow(LoadingState.Partial(value = Either.Success(Unit)))
    val loadingState: MutableStateFlow<LoadingState<Either<Unit>>>
        get() = _loadingState

    val _title = MutableStateFlow("")
    val title: StateFlow<String>
        get() = _title

    /**
     * refresh and reload each assign a new Event. The view handles the content once, through the
     * Event's handled flag.
     */
    private val _refreshEvents: MutableStateFlow<Event<Unit>?> = MutableStateFlow(null)
    val refreshEvents: MutableStateFlow<Event<Unit>?>
        get() = _refreshEvents

    private val _openEvents: MutableStateFlow<Event<OGKitWebView.OpenConfiguration>?> =
        MutableStateFlow(null)
    val openEvents: MutableStateFlow<Event<OGKitWebView.OpenConfiguration>?>
        get() = _openEvents

    private val enableLargeScreenOptimizationUrls
        get() = featureConfig.value.enableLargeScreenOptimization

    /**
     * A null current URL is mapped to Uri.EMPTY. The URL list is read from featureConfig each time
     * _currentUrl emits, so a configuration change alone does not re-evaluate the result.
     */
    private val _enableLargeScreenOptimization: Flow<Boolean> = _currentUrl
        .map { it?.toUri() ?: Uri.EMPTY }
        .map { uri -> enableLargeScreenOptimizationUrls.any { it.matchesUrl(uri) } }

    // Each access starts a new state flow on the view model scope.
    val enableLargeScreenOptimization: StateFlow<Boolean>
        get() = _enableLargeScreenOptimization.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * extraBufferCapacity of 5 lets up to five scripts be buffered for slow collectors without
     * suspending the emitter.
     */
    val executeJavascriptEvents = MutableSharedFlow<Event<String>?>(extraBufferCapacity = 5)

    private val _startedUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    val startedUrl: StateFlow<String?> = _startedUrl.asStateFlow()

    /**
     * Swipe-to-refresh starts enabled, and only setSwipeToRefreshEnabled changes it.
     */
    private val _isSwipeToRefreshEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isSwipeToRefreshEnabled: StateFlow<Boolean> = _isSwipeToRefreshEnabled

    /**
     * Open, so a subclass can start with a different web view type.
     */
    open val _webViewType: MutableStateFlow<OGKitWebViewType> =
        MutableStateFlow(OGKitWebViewType.Normal)

    override val javaScriptInterfaces: List<JavaScriptInterface> = emptyList()
    /**
     * These lists hold asset file names that are read and joined with newlines before evaluation.
     * Both are empty here, so page start evaluates an empty script and page finish evaluates only
     * the optional inset script.
     */
    private val javaScriptFilesOnStarted: List<String> = emptyList()
    private val javaScriptFilesOnFinished: List<String> = emptyList()

    /**
     * Raw back-navigation flag: updateVisitedHistory sets it from canGoBack, and onPageFinished
     * resets it after clearing history.
     */
    private val _hasWebHistory = MutableStateFlow(false)

    // Web history is not reported while the current url is one of the configured stop domains.
    val hasWebHistory: StateFlow<Boolean> = combine(
        combine(_currentUrl, featureConfig) { url, config ->
            config.disabledWebviewBackstackUrls.any { it.matchesUrl(url?.toUri() ?: Uri.EMPTY) }
        },
        _hasWebHistory
    ) { isStopAtDomain, hasWebHistory ->
        hasWebHistory && !isStopAtDomain
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The initial Event has an empty name and is marked handled immediately, so a collector sees
     * no pending print request until requestPrintDocumentAdapter posts a new one.
     */
    private val _requestPrintDocumentAdapterEvents =
        MutableStateFlow(Event("").apply { getContentOrNullIfEventHasBeenHandled() })
    val requestPrintDocumentAdapterEvents = _requestPrintDocumentAdapterEvents.asStateFlow()

    private val fullScreenView = MutableStateFlow<View?>(null)

    /**
     * Asks the fallback URL provider for the URL of the last opened configuration.
     */
    fun getFallbackUrl(): Uri? =
        openConfiguration?.url?.let { dependencies.fallbackUrlProvider.getFallbackUrl(it) }

    fun showFullScreenCustomView(
        view: View,
        callback: WebChromeClient.CustomViewCallback?
    ) {
        // Showing and hiding are delegated to the shared fullscreen controller. Nothing is stored
        // in fullScreenView.
        dependencies.webFullscreenViewController.show(
            view,
            callback
        )
    }

    fun hideFullScreenCustomView() {
        dependencies.webFullscreenViewController.hide()
    }

    override fun onPrintDocumentAdapterAvailable(
        documentName: String,
        printDocumentAdapter: PrintDocumentAdapter,
    ) {
        // The adapter is ignored.
    }

    /**
     * Records the finished page, evaluates the scripts and then injects tracking, tracks the page
     * open, settles the loading state, and clears history when the fallback page is involved.
     */
    override fun onPageFinished(view: OGKitWebView, url: String?, hasError: Boolean) {
        // The URL and user agent are stored first, so the tracking callback below and the
        // URL-based flows already see the finished page.
        _currentUrl.value = url
        _currentUserAgent.value = view.settings.userAgentString
        view.context?.let {
            // All scripts are evaluated as one newline-joined string. Tracking data is injected in
            // the result callback, after the evaluation completes, and it reads _currentUrl at
            // that moment.
            view.evaluateJavascript(
                buildList {
                    addAll(
                        javaScriptFilesOnFinished.map { fileName ->
                            it.assets.open(fileName).reader().readText()
                        }
                    )
                    // The inset script file is loaded first, and then the call to
                    // addWindowInsetPaddingStyles is appended so that the function exists when it
                    // runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && addBottomInsets) {
                        add(it.assets.open("inset-padding.js").reader().readText())
                        add("addWindowInsetPaddingStyles();")
                    }
                }.joinToString("\n")
            ) {
                view.injectTrackingData(baseUrl = baseUrl.value, currentUrl = _currentUrl.value)
            }
        }
        if (!url.isNullOrBlank()) {
            // Blank or null URLs are not tracked. The tracked URL has its query parameters passed
            // through removeQueryParams.
            dependencies.trackingDealer.trackEvent(
                GenericTrackingEvent(
                    name = "open_page",
                    params = mapOf("url" to url.toUri().removeQueryParams().toString())
                )
            )
        }
        // A finish without an error always ends as Loaded(Success). A finish with an error only
        // overwrites a state whose value is a Success, which includes the initial Partial and
        // Refreshing states. An error already stored, for example by onReceivedError, is kept.
        if (!hasError) {
            _loadingState.value = LoadingState.Loaded(Either.Success(Unit))
        } else if (_loadingState.value.valueOrNull is Either.Success<*>) {
            Timber.i("Page finished with error without being in an error state")
            _loadingState.value =
                LoadingState.Loaded(Either.Error(IOException("Page finished with error without being in an error state").toOGKitError()))
        }

        val finishedUrl = url?.toUri()
        var checkedForFallbackUrl = false
        if (finishedUrl != null) {
            // True when the finished page is equivalent to the configured fallback URL or to the
            // internal fallback URI.
            checkedForFallbackUrl = finishedUrl.isEquivalentTo(getFallbackUrl()) ||
                finishedUrl.isEquivalentTo(OGKitWebView.internalFallbackUri)
        }
        var historyContainsFallbackUrl = false
        // The first history entry is checked only when there is more than one entry. If history
        // starts at the internal fallback page, it is cleared so that back navigation cannot
        // return there.
        view.copyBackForwardList().let { webBackForwardList ->
            if (webBackForwardList.size > 1) {
                historyContainsFallbackUrl =
                    webBackForwardList.getItemAtIndex(0).url.toUri().isEquivalentTo(OGKitWebView.internalFallbackUri)
            }
        }
        if (checkedForFallbackUrl || historyContainsFallbackUrl) {
            view.clearHistory()
            // Reset directly, so hasWebHistory drops to false without waiting for the next
            // updateVisitedHistory.
            _hasWebHistory.value = false
        }

    }

    /**
     * The started URL is used only in the render-process crash message. At this point _currentUrl
     * still holds the previously finished page, so the tracking injection here sees the old URL.
     */
    override fun onPageStarted(view: OGKitWebView, url: String?) {
        _startedUrl.value = url
        view.context?.let {
            view.evaluateJavascript(
                javaScriptFilesOnStarted.map { fileName ->
                    it.assets.open(fileName).reader().readText()
                }.joinToString("\n")
            ) {
                view.injectTrackingData(baseUrl = baseUrl.value, currentUrl = _currentUrl.value)
            }
        }
        // For client-side-rendered pages, the title is replaced only when the URL-to-title mapping
        // returns a value. Otherwise the previous title stays.
        if (featureConfig.value.emitFakePageEventsForCSR) {
            url?.let { dependencies.urlToTitleMapping.mapUrlToTitle(it)?.let { title -> _title.value = title } }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: OGKitWebView,
        request: WebResourceRequest,
        isUserInitiated: Boolean
    ): Boolean {
        // normalizeScheme lowercases the scheme, so "HTTPS" counts as https. Any other scheme is
        // rewritten with toHttpsUri and loaded, and returning true stops the original load. An
        // https request returns false, which lets the WebView load it.
        if (request.url.normalizeScheme().scheme != "https") {
            view.loadUrl(request.url.toHttpsUri().toString())
            return true
        }
        return false
    }

    /**
     * Turns history changes that do not trigger page loads into navigation or simulated page
     * events when fake page events for client-side rendering are enabled.
     */
    fun updateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean,
        userRedirected: Boolean
    ) {
        // Updated before the early return, so the back-navigation flag follows every history
        // change, including reloads and redirects.
        _hasWebHistory.value = view?.canGoBack() == true
        // Skipped for user redirects, reloads, repeated URLs, before any page has finished, and
        // when fake page events are disabled.
        if(userRedirected || !featureConfig.value.emitFakePageEventsForCSR || isReload || _currentUrl.value == null || _currentUrl.value == url) {
            return
        }
        if (url != null && url.anyMatch(featureConfig.value.emitFakePageNavigationOnWebHistoryChange)) {
           // The history step is undone, and the URL is then passed through
           // shouldOverrideUrlLoading as a user-initiated main-frame GET. In this base
           // implementation, an https URL returns false without loading anything, and a non-https
           // URL is loaded as https.
           view?.goBack()
            shouldOverrideUrlLoading(view as OGKitWebView, object : WebResourceRequest {
                override fun getUrl(): Uri? = url?.toUri()
                override fun isForMainFrame(): Boolean = true
                override fun isRedirect(): Boolean = false
                override fun hasGesture(): Boolean = true
                override fun getMethod(): String = "GET"
                override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
            }, isUserInitiated = true)
        } else {
            val ogKitWebView = view as OGKitWebView
            // Simulates a full error-free page load, so the started URL, the title, tracking, the
            // current URL and the loaded state all update for the client-side navigation.
            onPageStarted(ogKitWebView, url)
            onPageFinished(ogKitWebView, url, false)
        }
    }

    /**
     * Logs the crash with the callback URL alongside the stored started URL, current URL and
     * referer. It then resets navigation and recreates the current activity if one is available.
     */
    fun onRenderProcessGone(currentUrl: String?) {
        val startedUrl = _startedUrl.value
        val currentActualUrl = _currentUrl.value
        val referer = referer
        val errorMessage =
            "Restarting App because WebView render process crashed, url: $currentUrl, startedUrl: $startedUrl, currentUrl: $currentActualUrl, referer: $referer"
        Timber.e(Throwable(errorMessage))
        dependencies.navigator.navigate(Navigation.ResetEverything(null))
        dependencies.activityListener.currentActivity?.get()?.recreate()
    }

    /**
     * Tracks every resource error, with an empty string for the code or description when the
     * WebView lacks those features. It returns true only for main-frame errors, which are also
     * passed to showErrorIfPageNotFinished.
     */
    fun onReceivedError(
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ): Boolean {
        val urlWithoutQuery = request.url.removeQueryParams().toString()

        var errorCode = ""
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
            errorCode = error.errorCode.toString()
        }
        var errorDescription = ""
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
            errorDescription = error.description.toString()
        }
        dependencies.trackingDealer.trackEvent(
            GenericTrackingEvent(
                name = "webview_error",
                params = mapOf(
                    "url" to urlWithoutQuery,
                    "error_code" to errorCode,
                    "reason" to errorDescription,
                    "isForMainFrame" to request.isForMainFrame.toString()
                )
            )
        )

        // Errors of sub-frames are not shown
        if (!request.isForMainFrame) {
            return false
        }

        val errorMessage = "Url: $urlWithoutQuery \n\n Reason: $errorDescription \n\n Code: $errorCode"
        val throwable = IOException(errorMessage)
        showErrorIfPageNotFinished(Either.Error(throwable.toOGKitError()))
        return true
    }

    /**
     * Tracks every HTTP error and returns true only when the error is passed on to
     * showErrorIfPageNotFinished.
     */
    fun onReceivedHttpError(
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ): Boolean {
        val urlWithoutQuery = request.url.removeQueryParams().toString()
        val statusCode = errorResponse.statusCode
        val reason = errorResponse.reasonPhrase

        dependencies.trackingDealer.trackEvent(
            GenericTrackingEvent(
                name = "webview_http_error",
                params = mapOf(
                    "url" to urlWithoutQuery,
                    "http_status_code" to statusCode.toString(),
                    "reason" to reason,
                    "isForMainFrame" to request.isForMainFrame.toString()
                )
            )
        )
        // Errors of sub-frames are not shown
        // Not found errors are not shown when the host is the base url's host
        if (!request.isForMainFrame || (statusCode == 404 && baseUrl.value.web.toUri().host == urlWithoutQuery.toUri().host)) {
            return false
        }

        val errorMessage = "Url: $urlWithoutQuery \n\n Status Code: $statusCode \n\n Reason: $reason"
        val throwable = Throwable(errorMessage)
        val error = OGKitError.NetworkException.HttpError(throwable, statusCode, reason!!)
        showErrorIfPageNotFinished(Either.Error(error))
        return true
    }

    /**
     * Every SSL error is tracked and passed to showErrorIfPageNotFinished, with the SslError's
     * toString output used as the reason.
     */
    fun onReceivedSslError(error: SslError, handler: SslErrorHandler) {
        val urlWithoutQuery = error.url.toUri().removeQueryParams().toString()
        val reason = error.toString()
        dependencies.trackingDealer.trackEvent(
            GenericTrackingEvent(
                name = "webview_ssl_error",
                params = mapOf(
                    "url" to urlWithoutQuery,
                    "reason" to reason
                )
            )
        )

        val errorMessage = "Url: $urlWithoutQuery \n\n Reason: $reason"
        val throwable = SSLException(errorMessage)
        showErrorIfPageNotFinished(Either.Error(throwable.toOGKitError()))
    }

    fun announceForAccessibility(message: String) {
        // Nothing is sent while accessibility is disabled. The announcement carries the message as
        // its only added text.
        if(dependencies.accessibilityManager.isEnabled) {
            @Suppress("DEPRECATION")
            val accessibilityEvent = AccessibilityEvent.obtain()
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.text.add(message)

            dependencies.accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    fun refresh() {
        // The Refreshing state is set before the event, and no delay is applied.
        _loadingState.value = LoadingState.Refreshing(Either.Success(Unit))
        _refreshEvents.value = Event(Unit)
    }

    /**
     * The state change and the event both run inside the coroutine. With delayed set to true, the
     * refresh event is posted 1000 ms after the state becomes Partial.
     */
    fun reload(delayed: Boolean) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.Partial(Either.Success(Unit))
            if (delayed) {
                delay(1000)
            }
            _refreshEvents.value = Event(Unit)
        }
    }

    fun open(openConfiguration: OGKitWebView.OpenConfiguration) {
        this.openConfiguration = openConfiguration
        // The title is updated immediately when a mapping exists. The open event is posted only
        // after ensureSessionIsActive returns, and it carries the same configuration that
        // getFallbackUrl later uses.
        dependencies.urlToTitleMapping.mapUrlToTitle(openConfiguration.url)?.let { _title.value = it }
        viewModelScope.launch {
            dependencies.sessionRepository.ensureSessionIsActive()
            _openEvents.value = Event(content = openConfiguration)
        }
    }

    fun requestPrintDocumentAdapter(documentName: String) {
        // A new Event replaces the handled initial one, so collectors see a pending request for
        // this document name.
        _requestPrintDocumentAdapterEvents.value = Event(documentName)
    }

    fun setSwipeToRefreshEnabled(isEnabled: Boolean) {
        _isSwipeToRefreshEnabled.value = isEnabled
    }

    /**
     * Sets the loading state to the given error unless the page has already finished loading.
     */
    fun showErrorIfPageNotFinished(error: Either.Error) {
        Timber.d("showErrorIfPageNotFinished: ${error.error}")
        // Any Loaded state blocks the update, including a successful one, so errors that arrive
        // after a page has finished are only logged. Partial and Refreshing states are replaced.
        when (_loadingState.value) {
            is LoadingState.Loaded -> {
                Timber.d("showErrorIfPageNotFinished: loadingState finished")
                // Do nothing
            }

            else -> {
                Timber.d("showErrorIfPageNotFinished: loadingState not finished")
                _loadingState.value = LoadingState.Loaded(error)
                log(error.error, "")
            }
        }
    }

    /**
     * Reloads without delay when the current URL, or Uri.EMPTY if no page has finished, matches
     * one of the configured reload-on-appear patterns.
     */
    fun onResume() {
        val url = _currentUrl.value?.toUri() ?: Uri.EMPTY
        if (featureConfig.value.reloadOnAppearUrls.any { it.matchesUrl(url) }) {
            reload(false)
        }
    }

}
