package com.ralnenix.ogkit.download.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.ComposeDialogFragment
import com.ralnenix.ogkit.ui.DialogContentScope
import com.ralnenix.ogkit.ui.applyAndConsumePaddings
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.loading.LoadingHandling

/**
 * Content of the download screen inside its scaffold.
 *
 * @property vm the [DownloadViewModel] whose loading state is shown
 */
internal class DownloadScreenContent(
    private val vm: DownloadViewModel,
) {
    /**
     * Shows the download content according to the current loading state, applying the scaffold paddings.
     *
     * @param scope the [CatalogScope] of the scaffold
     * @param paddings the paddings provided by the scaffold
     */
    @Composable
    operator fun invoke(scope: CatalogScope, paddings: PaddingValues) {
        // Collecting as state recomposes this content whenever the view model emits a new loading
        // state.
        val state by vm.state.collectAsState()
        // The paddings are applied and consumed here, so nested content does not add the scaffold
        // insets a second time.
        LoadingHandling(
            state,
            Modifier.applyAndConsumePaddings(paddings),
        ) { either ->
            // Only reached once the loading handling decides the content can be shown, so the
            // download content never sees an in-progress state.
            DownloadContent(scope, vm, either)
        }
    }
}

/**
 * Content of a fullscreen dialog destination that shows a [ComposeDialogFragment].
 *
 * @property fragment the [ComposeDialogFragment] for which the composable content is rendered
 */
private class DownloadScreenContentDialog(
    private val fragment: ComposeDialogFragment,
) {
    /**
     * Renders the composable content of the fragment.
     *
     * @param scope the [CatalogScope] of the dialog destination
     * @param dialog the [DialogContentScope] for which the content is rendered
     */
    @Composable
    fun invoke(scope: CatalogScope, dialog: DialogContentScope) {
        // Both the scope and the dialog parameters are ignored; the fragment renders its own
        // content.
        fragment.Content()
    }
}
