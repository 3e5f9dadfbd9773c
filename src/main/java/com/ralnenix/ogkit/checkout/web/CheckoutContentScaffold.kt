package com.ralnenix.ogkit.checkout.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.web.ui.WebView

/**
 * The loading state is collected as Compose state, so the WebView is swapped in or out as it
 * changes. Scaffold paddings are passed on so web content stays below the top bar.
 */
@Composable
internal fun CheckoutContent(
    scope: CatalogScope,
    viewModel: CheckoutWebFragmentViewModel,
    onClose: () -> Unit,
    onBack: () -> Unit,
) = with(scope) {
    OGKitScaffold(
        topBar = {
            CheckoutTitle(scope = scope, onClose = onClose)
        },
        content = { paddings ->
            LoadingHandling(
                loadingState = viewModel.loadingState.collectAsState().value,
                content = {
                    WebView(
                        state = viewModel,
                        paddings = paddings,
                        onBack = onBack,
                    )
                },
            )
        },
    )
}
