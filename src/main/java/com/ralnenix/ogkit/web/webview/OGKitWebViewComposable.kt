/*
 * Keeps the web screen's state in remembered holders (the web view, a saved bundle, the
 * swipe-to-refresh layout and its switch) and passes those same holders to OGKitWebViewContent.
 * Two effects read the holders: one checks the saved bundle on entry, and the other syncs the
 * layout whenever the loading state or the switch changes.
 */
package com.ralnenix.ogkit.web.webview

import android.os.Bundle
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.ralnenix.ogkit.ui.loading.swipetorefresh.ReluctantSwipeToRefreshLayout

/**
 * Shows the view model's page in an [OGKitWebView]: [webViewToReuse] is shown as it is, otherwise a
 * new view opens the view model's url and is handed to [onReady]. The swipe-to-refresh layout
 * follows the loading state and the view model's swipe-to-refresh switch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WebView(
    viewModel: OGKitWebViewViewModel,
    onReady: (OGKitWebView) -> Unit,
    webViewToReuse: OGKitWebView?,
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on webViewToReuse, so passing a different view replaces the holder, while the same
    // view keeps it across recompositions.
    val webView = remember(webViewToReuse) { mutableStateOf(webViewToReuse) }
    // Saveable, so the bundle held here survives the activity being recreated; it starts as null.
    val savedBundle = rememberSaveable { mutableStateOf<Bundle?>(null) }
    val swipeToRefreshLayout = remember { mutableStateOf<ReluctantSwipeToRefreshLayout?>(null) }
    val loadingState = viewModel.loadingState.collectAsState().value
    val isSwipeToRefreshEnabled = remember { mutableStateOf(true) }
    // Written on every recomposition, so the effect below is keyed on the newest flow value and
    // reads it through the holder.
    isSwipeToRefreshEnabled.value = viewModel.isSwipeToRefreshEnabled.collectAsState().value

    // The key is the holder object, which rememberSaveable keeps the same, so this runs once on
    // entry and not when the bundle changes.
    LaunchedEffect(savedBundle) {
        checkSavedBundle(viewModel, savedBundle)
    }
    // Restarts on each change of loading state or switch; only the Refreshing state counts as
    // refreshing.
    LaunchedEffect(loadingState, isSwipeToRefreshEnabled.value) {
        syncSwipeRefresh(swipeToRefreshLayout, loadingState is LoadingState.Refreshing, isSwipeToRefreshEnabled)
    }
    BoxWithConstraints(modifier) {
        OGKitWebViewContent(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            url = viewModel.url,
            referer = viewModel.referer,
            savedBundle = savedBundle,
            webViewListener = onReady,
            coroutineScope = coroutineScope,
            scrollBehavior = scrollBehavior,
            webView = webView,
            swipeToRefreshLayout = swipeToRefreshLayout,
        )
    }
}
