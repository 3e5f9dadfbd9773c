package com.ralnenix.blossom.ui.components.controls.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Disabled XS preview on dark with no text argument and no textStyle, so styling falls to the
 * component's own handling.
 */
val TertiaryButtonXSSection: @Composable CatalogScope.() -> Unit = {
    TertiaryButtonXS(
        onClick = remember { { } },
        modifier = Modifier,
        enabled = false,
        shape = Theme.shape,
    )
}
