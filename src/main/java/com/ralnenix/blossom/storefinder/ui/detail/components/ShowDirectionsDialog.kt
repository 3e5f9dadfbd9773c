package com.ralnenix.blossom.storefinder.ui.detail.components

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope

/**
 * The show-directions dialog: the location title and message from
 * [ComposableSingletonsShowDirectionsDialogKt], the confirm button ([ShowDirectionsDialog1]) and
 * the cancel button ([ShowDirectionsDialog2]).
 */
@Composable
internal fun ShowDirectionsDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val scope = LocalCatalogScope.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ShowDirectionsDialog1(scope, onConfirm, onDismiss)() },
        dismissButton = { ShowDirectionsDialog2(scope, onDismiss)() },
        title = ComposableSingletonsShowDirectionsDialogKt.`lambda$-841993308`,
        text = ComposableSingletonsShowDirectionsDialogKt.`lambda$1350520485`,
    )
}
