package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.web.webview.OGKitWebView
import io.ktor.util.applyAndConsumePaddings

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
    // reuseWebview is true, and neither is passed otherwise.
    WebView(
        webview = if (reuseWebview) webview else null,
        setWebView = if (reuseWebview) {
            // Remembered per setWebView so the wrapper lambda keeps its identity across
            // recompositions unless the setter itself changes.
            remember(setWebView) { { view: OGKitWebView -> setWebView(view) } }
        } else {
            null
        },
        modifier = Modifier.applyAndConsumePaddings(paddings),
        viewModel = viewModel,
        scrollBehavior = scrollBehavior
    )
}
