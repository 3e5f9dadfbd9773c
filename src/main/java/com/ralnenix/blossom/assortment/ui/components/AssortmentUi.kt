/*
 * Renders the assortment screen inside a CatalogScope by mapping each AssortmentUiState variant to
 * a list, loading or error screen. User actions leave only through onEvent as Click, TabSelection
 * or Refresh events, so whoever owns uiState handles them and recomposes this with the new state.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
internal fun CatalogScope.AssortmentUi(
    uiState: AssortmentContract.AssortmentUiState,
    onEvent: (AssortmentContract.AssortmentEvent) -> Unit
) {
    // Each state variant renders exactly one screen; Error offers a generic retry that only emits
    // Refresh and leaves reloading to the event handler.
    when (uiState) {
        is AssortmentContract.AssortmentUiState.Assortment -> {
            // These values are captured here for the click lambda, which runs outside composition,
            // where LocalContext.current cannot be read.
            val context = LocalContext.current
            val l10n = getL10n()
            AssortmentList(
                assortmentList = uiState.assortmentEntries,
                selectedTab = uiState.selectedTab,
                onClick = { entry ->
                    // Only assortment entries are clickable; the label is resolved here with the
                    // context and l10n read above.
                    if (entry is UIAssortmentEntry) {
                        // Entries that are not Labeled end up with an empty string through
                        // orEmpty, so Click always carries a non-null label.
                        val label = (entry as? UIAssortmentEntry.Labeled)?.labelSource?.resolve(context, l10n).orEmpty()
                        onEvent(AssortmentContract.AssortmentEvent.Click(entry, label))
                    }
                },
                onTabSelected = { tab ->
                    onEvent(AssortmentContract.AssortmentEvent.TabSelection(tab))
                }
            )
        }

        is AssortmentContract.AssortmentUiState.Loading -> {
            LoadingScreen()
        }

        is AssortmentContract.AssortmentUiState.Error -> {
            // Retry sends Refresh with fromError = true, so the handler can tell it apart from a
            // Refresh sent with false.
            ErrorScreen(
                errorType = ErrorType.GENERIC,
                onRetryClick = { onEvent(AssortmentContract.AssortmentEvent.Refresh(fromError = true)) }
            )
        }
    }
}
