package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.ui.applyAndConsumePaddings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CatalogScope.WebViewScreenContent(
    paddings: PaddingValues,
    reuseWebview: Boolean,
    webview: OGKitWebView,
    setWebView: (OGKitWebView) -> Unit,
    viewModel: WebFragmentViewModel,
    scrollBehavior: TopAppBarScrollBehavior?
) {
    // Reusing is all or nothing: the existing view and the setter are passed together when
    // reuseWebview is true; otherwise no view is offered and readiness is ignored.
    WebView(
        webViewToReuse = if (reuseWebview) webview else null,
        onReady = if (reuseWebview) {
            // Remembered per setWebView so the wrapper lambda keeps its identity across
            // recompositions unless the setter itself changes.
            remember(setWebView) { { view: OGKitWebView -> setWebView(view) } }
        } else {
            { _: OGKitWebView -> }
        },
        modifier = Modifier.applyAndConsumePaddings(paddings),
        webVM = viewModel,
        appBarScrollBehavior = scrollBehavior
    )
}
