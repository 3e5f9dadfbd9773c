package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.l10n

@Composable
fun CatalogScope.AssortmentUi(
    uiState: AssortmentContract.AssortmentUiState,
    onEvent: (AssortmentContract.AssortmentUiEvent) -> Unit
) {
    // Each state variant renders exactly one screen; Error offers a generic retry that only emits
    // Retry and leaves reloading to the event handler.
    when (uiState) {
        is AssortmentContract.AssortmentUiState.Assortment -> {
            // Context and l10n are read here during composition, because the click lambda runs
            // outside composition and cannot read CompositionLocals itself.
            val context = LocalContext.current
            val l10n = l10n
            AssortmentList(
                assortmentEntries = uiState.assortmentEntries,
                selectedTab = uiState.selectedTab,
                onItemClick = { entry ->
                    onEvent(AssortmentContract.AssortmentUiEvent.EntryClicked(entry, context, l10n))
                },
                onSearch = { tab ->
                    onEvent(AssortmentContract.AssortmentUiEvent.TabSelected(tab))
                }
            )
        }

        is AssortmentContract.AssortmentUiState.Loading -> {
            AssortmentLoadingScreen()
        }

        is AssortmentContract.AssortmentUiState.Error -> {
            ErrorScreen(
                scope = this,
                errorType = ErrorType.GENERIC,
                onRetry = { onEvent(AssortmentContract.AssortmentUiEvent.Retry) }
            )
        }
    }
}
