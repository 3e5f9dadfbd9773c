/*
 * Lays out the checkout screen as a scaffold with the checkout title bar on top and the view
 * model's web view in the body. The body is wrapped in loading handling fed by the view model's
 * loading state. That state is collected as Compose state, so each new value recomposes the body.
 */
package com.ralnenix.ogkit.checkout.web

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.web.webview.WebView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CheckoutContent(
    scope: CatalogScope,
    viewModel: CheckoutWebFragmentViewModel,
    onClose: () -> Unit,
    onBack: () -> Unit,
) = with(scope) {
    // The scaffold's inner paddings are applied to the web view, so the page is laid out inside
    // the space the top bar leaves free.
    OGKitScaffold(
        topBar = {
            CheckoutTitle(scope = scope, onClose = onClose)
        },
        content = { paddings ->
            LoadingHandling(
                loadingState = viewModel.loadingState.collectAsState().value,
                content = {
                    // The shared web view takes no back callback, so onBack is not passed on here.
                    WebView(
                        viewModel = viewModel,
                        onReady = {},
                        webViewToReuse = null,
                        modifier = Modifier.padding(paddings),
                    )
                },
            )
        },
    )
}
