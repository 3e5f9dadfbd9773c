package com.ralnenix.ogkit.checkout.web

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.util.isEquivalentTo
import com.ralnenix.ogkit.checkout.CheckoutFeatureConfig
import com.ralnenix.ogkit.checkout.CheckoutNavigation
import com.ralnenix.ogkit.checkout.CheckoutNavigation.WebView
import com.ralnenix.ogkit.checkout.CheckoutNavigator
import com.ralnenix.ogkit.checkout.withoutScheme
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel.ViewModelArgs
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CheckoutWebFragmentViewModel(
    viewModelArgs: ViewModelArgs,
    featureConfig: Flow<CheckoutFeatureConfig>,
    dependencies: WebViewModelDependencies,
    private val checkoutNavigator: CheckoutNavigator,
) : OGKitWebViewViewModel(viewModelArgs.url, viewModelArgs.referer, dependencies) {

    /**
     * Starts with an already consumed event, so a new collector sees no pop request until one is
     * really set below.
     */
    private val _popBackStack = MutableStateFlow(Event(Unit).also { it.getContentOrNullIfEventHasBeenHandled() })
    val popBackStack: StateFlow<Event<Unit>> = _popBackStack

    /**
     * Collected eagerly with a default config, so isSuccessUri can read a value synchronously;
     * until the flow emits, no success URLs are known.
     */
    private val configStateFlow = featureConfig.stateIn(
        viewModelScope, SharingStarted.Eagerly, CheckoutFeatureConfig()
    )

    override fun shouldOverrideUrlLoading(
        view: OGKitWebView, request: WebResourceRequest, isInitialUrl: Boolean
    ): Boolean {

        //If a redirected URL should be intercepted and handled differently
        val isInterceptedRedirect = request.isRedirect && !request.hasGesture() && !view.loaded
            || request.url?.toString() == view.url

        // Anything that is not a load-time redirect or a reload of the current URL opens in a new
        // navigation target; the WebView never loads it.
        return if (!isInterceptedRedirect) {
            Timber.i("Intercepted Url %s to open in new fragment", request.url)
            navigate(request.url, view.url?.toUri())
            // The value of the return inside the if expression is what leaves the method; the if
            // expression's own value is never used.
            return true
        } else if (isSuccessUri(request.url)) {
            // If the current url is already a success url, let the WebView load the new one
            if (isSuccessUri((view.url ?: "").toUri())) return false

            // Otherwise the success url is handed to the navigator
            navigate(request.url, view.url?.toUri())
            return true
        } else {
            // The new navigation has to be handled explicitly
            val navigation = checkoutNavigator.getNavigation(request.url, null)

            //If the new Url is a plain WebView url that is no success url, stay in the Webview.
            if (navigation is WebView && !navigation.isSuccessUrl) {
                // Passes false because this request is never the initial URL of the view.
                return super.shouldOverrideUrlLoading(view, request, false)
            }

            Timber.i("Intercepted redirected Url %s to handle it explicitly", request.url)

            //Signal that the back stack should be popped.
            _popBackStack.value = Event(Unit)

            // Emitted after the pop signal, from a coroutine, so the navigation event arrives
            // after the back stack pop has been requested.
            navigate(request.url, view.url?.toUri())
            return true
        }
    }

    private fun isSuccessUri(uri: Uri) =
        configStateFlow.value.successUrls.any { it.matchesUrl(uri) }

    /**
     * The referrer is the page being left, so the navigator can resolve the target relative to
     * where the user came from.
     */
    private fun navigate(uri: Uri, currentUrl: Uri?) {
        viewModelScope.launch {
            checkoutNavigator.getNavigation(uri, referrerUrl = currentUrl).also {
                // Reaching a success page marks the checkout as successful; emitted first, so the
                // success page stays the latest (replayed) navigation.
                if (it is WebView && it.isSuccessUrl) checkoutNavigator._navigationEvents.emit(CheckoutNavigation.Success)
                checkoutNavigator._navigationEvents.emit(it)
            }
        }
    }

    override fun onDownloadFound(url: String, mimetype: String) {
        viewModelScope.launch {
            val uri = url.toUri()
            checkoutNavigator._navigationEvents.emit(
                CheckoutNavigation.Close(
                    uri,
                    null,
                    baseUrl.value.web.toUri().withoutScheme().isEquivalentTo(uri.withoutScheme()),
                    mapOf("download" to true, "mimetype" to mimetype)
                )
            )
        }
    }
}
