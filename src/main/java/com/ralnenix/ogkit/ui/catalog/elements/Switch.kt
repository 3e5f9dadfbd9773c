package com.ralnenix.ogkit.ui.catalog.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The switch of the element catalog: renders a [SwitchSpec] through this scope's catalog (written
 * from its caller, the push settings screen).
 */
@Composable
fun CatalogScope.Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    retrieve(SwitchSpec(modifier, checked, onCheckedChange))
}
