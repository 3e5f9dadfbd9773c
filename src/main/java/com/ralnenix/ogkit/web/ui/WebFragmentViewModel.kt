/*
 * Web screen ViewModel that builds on OGKitWebViewViewModel with the url and referer from its args
 * and sends WebView events to the app navigator. Link loads pass through shouldOverrideUrlLoading,
 * which either pops to the target, opens it in a new fragment, lets the WebView load it in place,
 * or replaces the current screen. Downloads become navigator calls with download and mimetype
 * parameters. Each page start sets swipe-to-refresh from featureConfig. The host must forward
 * lifecycle events so that ON_RESUME reaches onResume.
 */
package com.ralnenix.ogkit.web.ui

import android.net.Uri
import android.webkit.WebResourceRequest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.TabContext
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.Serializable

import timber.log.Timber

internal open class WebFragmentViewModel(
    args: ViewModelArgs,
    dependencies: WebViewModelDependencies,
) : OGKitWebViewViewModel(args.url, args.referer, dependencies) {
    /**
     * Always an empty list in this class, shared eagerly in viewModelScope; subclasses may
     * override it to add app bar actions.
     */
    open val actions =
        flowOf(listOf<AppBarAction>())
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                emptyList(),
            )

    @Serializable
    data class ViewModelArgs(
        val url: String,
        val referer: String?,
        val tabContext: TabContext?,
    )

    /** Forwards the resume of the screen's back stack entry to [onResume]. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
        }
    }

    /**
     * popBackStack is passed to the navigator as popPredecessor, so true replaces the current
     * entry instead of stacking on it.
     */
    fun navigate(
        uri: Uri,
        referer: String?,
        popBackStack: Boolean,
    ) {
        dependencies.navigator.navigate(
            uri.toString(),
            referrer = referer,
            popPredecessor = popBackStack,
        )
    }

    final override fun onDownloadFound(
        url: String,
        contentType: String,
    ) {
        // Final, so every download is sent to the navigator as the same URL with download=true and
        // the server's content type as mimetype.
        dependencies.navigator.navigate(
            url = url,
            parameter =
                mapOf(
                    "download" to "true",
                    "mimetype" to contentType,
                ),
        )
    }

    override fun onPageStarted(
        view: OGKitWebView,
        url: String?,
    ) {
        super.onPageStarted(view, url)
        // A null url leaves the previous swipe-to-refresh state unchanged; otherwise refresh is
        // disabled when any disableSwipeToRefresh rule matches, so an empty rule list keeps it
        // enabled.
        url?.apply {
            setSwipeToRefreshEnabled(
                !featureConfig.value.disableSwipeToRefresh.any {
                    it.matchesUrl(
                        Uri.parse(url),
                    )
                },
            )
        }
    }

    final override fun shouldOverrideUrlLoading(
        view: OGKitWebView,
        request: WebResourceRequest,
        isInitialUrl: Boolean,
    ): Boolean {
        val originalUrl = view.url
        val requestUrl = request.url.toString()

        // Matching URLs go to the navigator with popBackStack set, which is passed on as
        // popPredecessor.
        if (requestUrl.anyMatch(featureConfig.value.popBackStackUrls)) {
            navigate(request.url, view.url, true)
            return true
        }

        // Redirects without a user gesture before the page has loaded are not opened in a new fragment
        val wouldBeCopied = !(request.isRedirect && !request.hasGesture() && !view.loaded)
        val originalAndCurrentUrlMatch = originalUrl == requestUrl
        if (wouldBeCopied && (!originalAndCurrentUrlMatch || isInitialUrl)) {
            Timber.i("Intercepted Url %s to open in new fragment", request.url)
            navigate(request.url, view.url, false)
            return true
        }
        // Requests that reach here are redirects without a gesture before load, or same-URL
        // reloads after the initial one; the superclass loads them in place when the navigator
        // treats them as same-tab navigation.
        if (dependencies.navigator.isInternalWebNavigationInSameTab(
                request.url.toString(),
            )
        ) {
            return super.shouldOverrideUrlLoading(view, request, true)
        }
        Timber.i("Intercepted redirected Url %s to handle it explicitly", request.url)
        // Anything else replaces the current screen, so a redirect does not leave its source page
        // on the back stack.
        navigate(request.url, view.url, true)
        return true
    }
}
