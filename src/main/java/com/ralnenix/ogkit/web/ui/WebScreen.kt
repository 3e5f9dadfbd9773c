/*
 * Builds the Compose screen that shows web content for a WebRoute, driven by a Koin-provided
 * WebFragmentViewModel. WebScreen resolves the view model, copies its current URL and user agent
 * into a diagnostics repository, and forwards the navigation entry's lifecycle events to it. It
 * then hands any retained web view down to WebViewScreen. WebViewScreen derives a top-bar scroll
 * behavior from the view model's web view type and shares it between the bar and the web view's
 * nested scrolling. A file-level cache keyed by hash code lets a created web view be found again
 * after the screen is recreated.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.ralnenix.ogkit.web.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import com.ralnenix.ogkit.navigation.LocalNavController
import com.ralnenix.ogkit.navigation.SafeLocalTabContext
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.toComposableActions
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.web.WebDiagnosticsRepositoryImpl
import com.ralnenix.ogkit.web.WebRoute
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.OGKitWebViewType
import com.ralnenix.ogkit.web.webview.WebView
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Maps a web view's hashCode to a weak reference, so the cache itself does not keep a view alive;
 * once the view is collected, get() returns null and no view is offered for reuse.
 */
private val webViewCache = LinkedHashMap<Int, WeakReference<OGKitWebView>>()

@Composable
@Suppress("CyclomaticComplexMethod")
fun CatalogScope.TopAppBar(
    hasNavHistory: Boolean,
    actions: List<AppBarAction>,
    title: String,
    behavior: TopAppBarScrollBehavior?,
) {
    // Fills the bar spec from the caller's values; each action is turned into a composable that is
    // invoked with this CatalogScope as its receiver.
    retrieve(
        spec = TopAppBarSpec(
            modifier = Modifier,
            title = TopAppBarTitle.fromString(title),
            navigationIcon = {
                // Back button is only shown while the web content has a history to go back to
                if (hasNavHistory) {
                    // The click goes through the activity's back dispatcher, so whichever
                    // callbacks are registered there handle it; with no dispatcher owner the click
                    // does nothing.
                    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                    IconButton(
                        onClick = { backDispatcher?.onBackPressed() },
                        content = { Icon(Icons.AutoMirrored.Default.ArrowBack, "back button") },
                        modifier = Modifier.testTag("android_web:topbar:back"),
                    )
                }
            },
            actions = actions.toComposableActions().map { action -> @Composable { action(this@TopAppBar) } },
            scrollBehavior = behavior,
        ),
        id = "web_topAppBar",
    )
}

@Composable
@Suppress("LongMethod")
public fun WebScreen(
    navigation: WebRoute,
) {
    val scope = LocalCatalogScope.current

    // WebView might not be recreated on configuration changes, therefore we store its cache key
    var webViewCacheKey by rememberSaveable { mutableStateOf<Int?>(null) }
    // Null when no key was saved yet, the key is not in the cache, or the weak reference was
    // cleared; in each case nothing is passed on for reuse.
    val retainedWebView = webViewCacheKey?.let { webViewCache[it]?.get() }
    val currentTabContext = SafeLocalTabContext.current

    // The route and the current tab context are passed as constructor parameters.
    val webVM = koinViewModel<WebFragmentViewModel> { parametersOf(navigation, currentTabContext) }
    val startedUrl by webVM.startedUrl.collectAsState()
    // Reports the screen as fully drawn once the view model has a started URL.
    ReportDrawnWhen { startedUrl != null }
    val scopedDiagnosticsRepository: WebDiagnosticsRepositoryImpl = koinInject()
    val currentUrl by webVM.currentUrl.collectAsState()
    val currentUserAgent by webVM.currentUserAgent.collectAsState()
    // Keyed on the value, so each change restarts the effect and copies the new URL into the
    // repository's state; the user agent below works the same way.
    LaunchedEffect(currentUrl) {
        scopedDiagnosticsRepository._currentUrl.value = currentUrl
    }
    LaunchedEffect(currentUserAgent) {
        scopedDiagnosticsRepository._currentUserAgent.value = currentUserAgent
    }
    val navController = LocalNavController.current
    // Keyed on a class constant, so the lookup runs once and is kept. It yields null when the back
    // stack is empty, or when no WebRoute entry exists (getBackStackEntry throws
    // IllegalArgumentException, which is logged).
    val entry: NavBackStackEntry? = remember(WebRoute::class) {
        if (navController.currentBackStackEntry == null) {
            null
        } else {
            try {
                navController.getBackStackEntry<WebRoute>()
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                null
            }
        }
    }

    // The observer is added to the entry's lifecycle and removed when the entry changes or the
    // screen leaves composition; with a null entry no events reach the view model.
    DisposableEffect(entry) {
        val observer = LifecycleEventObserver { _, event -> webVM.onLifecycleEvent(event) }
        entry?.lifecycle?.addObserver(observer)
        onDispose {
            entry?.lifecycle?.removeObserver(observer)
        }
    }

    // onReady stores the new view under its hashCode and saves that key, so after recreation the
    // lookup above can find the same instance.
    scope.WebViewScreen(
        webVM = webVM,
        webViewToReuse = retainedWebView,
        onReady = { wv: OGKitWebView ->
            webViewCache[wv.hashCode()] = WeakReference(wv)
            webViewCacheKey = wv.hashCode()
        },
    )
}

@Composable
internal fun CatalogScope.WebView(
    webVM: WebFragmentViewModel,
    modifier: Modifier = Modifier,
    appBarScrollBehavior: TopAppBarScrollBehavior? = null,
    webViewToReuse: OGKitWebView?,
    onReady: (view: OGKitWebView) -> Unit,
) {
    // Shows loading UI according to the view model's current loading state, with the web view as
    // the content.
    LoadingHandling(
        loadingState = webVM.loadingState.collectAsState().value,
        modifier = modifier,
    ) {
        WebView(
            viewModel = webVM,
            onReady = onReady,
            webViewToReuse = webViewToReuse,
            modifier = if (appBarScrollBehavior != null) {
                // Lets scrolling inside the web content drive the top app bar's enter or collapse
                // behavior.
                Modifier.nestedScroll(appBarScrollBehavior.nestedScrollConnection)
            } else {
                Modifier
            },
        )
    }
}

@Composable
internal fun CatalogScope.WebViewScreen(
    webVM: WebFragmentViewModel,
    modifier: Modifier = Modifier,
    webViewToReuse: OGKitWebView?,
    onReady: (view: OGKitWebView) -> Unit,
) {
    val title by webVM.title.collectAsState()
    val actions by webVM.actions.collectAsState()
    val hasWebHistory by webVM.hasWebHistory.collectAsState()
    val webViewType by webVM._webViewType.collectAsState()
    // Normal gives no scroll behavior, so neither the scaffold nor the web view gets a nested
    // scroll connection.
    val behavior = when (webViewType) {
        OGKitWebViewType.Normal -> null
        OGKitWebViewType.NestedScroll.EnterAlways -> TopAppBarDefaults.enterAlwaysScrollBehavior()
        OGKitWebViewType.NestedScroll.ExitUntilCollapsed -> TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    }
    // Read once, on first composition; later changes to the feature config do not switch between
    // the two branches below.
    val reuseExistingWebViews = remember { webVM.featureConfig.value.reuseExistingWebViews }
    // The scaffold gets the same nested scroll connection as the web view when a behavior exists,
    // and a plain Modifier otherwise.
    OGKitScaffold(
        modifier = Modifier.let { modifier ->
            behavior?.nestedScrollConnection?.let { modifier.nestedScroll(connection = it) }
                ?: modifier
        },
        topBar = {
            TopAppBar(
                hasNavHistory = hasWebHistory,
                actions = actions,
                title = title,
                behavior = behavior,
            )
        },
        content = {
            // When we intentionally reuse the WebView, it might still be attached to an old parent and therefore
            // not being allowed to be immediately used again. We attach it to a new one using the key-Modifier
            // and forcing a recomposition using this approach. This could lead to a little flickering
            // (roughly one frame)
            if (reuseExistingWebViews) {
                // When webViewToReuse changes, for example from null to the cached instance, the
                // keyed subtree is discarded and recreated around the new instance.
                key(webViewToReuse) {
                    WebView(
                        modifier = Modifier.padding(it).testTag("android_web:webView"),
                        webViewToReuse = webViewToReuse,
                        appBarScrollBehavior = behavior,
                        onReady = onReady,
                        webVM = webVM,
                    )
                }
            } else {
                // Without a key, the composable stays in place when webViewToReuse changes and
                // simply receives the new argument.
                WebView(
                    modifier = Modifier.padding(it).testTag("android_web:webView"),
                    webViewToReuse = webViewToReuse,
                    appBarScrollBehavior = behavior,
                    onReady = onReady,
                    webVM = webVM,
                )
            }
        },
    )
}
