package com.ralnenix.ogkit.ui.catalog.elements.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold

/**
 * An [OGKitScaffold] whose content is laid out inside the scaffold paddings (below the top bar,
 * above the bottom bar), with this catalog scope as receiver.
 */
@Composable
fun CatalogScope.OGKitScaffoldWithPaddings(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable CatalogScope.() -> Unit,
) {
    val scope = this
    OGKitScaffold(modifier = modifier, topBar = topBar, bottomBar = bottomBar, floatingActionButton = floatingActionButton) { paddings ->
        Box(Modifier.padding(paddings)) { scope.content() }
    }
}
