package com.ralnenix.ogkit.update

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/** The app update illustration, rendered from the catalog as a [ForceUpdateIconSpec]. */
@Composable
fun CatalogScope.ForceUpdateIcon(modifier: Modifier?) {
    retrieve(ForceUpdateIconSpec(modifier ?: Modifier))
}
