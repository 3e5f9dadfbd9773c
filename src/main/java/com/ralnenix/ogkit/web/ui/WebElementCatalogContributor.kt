/*
 * Provides the catalog content that turns an ErrorImageSpec into an Image, drawing the
 * bad-connection illustration for NETWORK and the generic error illustration for OTHER, both read
 * from the current LocalOGAssets. The image is hidden from accessibility services even though its
 * content description is set to the error type's string.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.resilience.ErrorImageSpec
import com.ralnenix.ogkit.ui.resilience.ErrorType
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

// Catalog entry that shows the illustration matching the spec's error type.
internal val WebErrorImageContent: @Composable CatalogScope.(ErrorImageSpec) -> Unit = { spec ->
    val imagePainter = when (spec.errorType) {
        // The when has no else branch, so a new ErrorType value needs its own branch here.
        ErrorType.NETWORK -> LocalOGAssets.current.illustrations.badConnection.getPainter()
        ErrorType.OTHER -> LocalOGAssets.current.illustrations.error.getPainter()
    }
    Image(
        painter = imagePainter,
        contentDescription = spec.errorType.toString(),
        modifier = Modifier.semantics { hideFromAccessibility() },
    )
}
