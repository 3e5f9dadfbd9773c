package com.ralnenix.ogkit.ui.catalog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A Material3 scaffold whose content runs with this catalog scope as receiver and gets the
 * scaffold paddings.
 */
@Composable
fun CatalogScope.OGKitScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable CatalogScope.(PaddingValues) -> Unit,
) {
    Scaffold(modifier = modifier, topBar = topBar, bottomBar = bottomBar, floatingActionButton = floatingActionButton) { paddings ->
        content(paddings)
    }
}
