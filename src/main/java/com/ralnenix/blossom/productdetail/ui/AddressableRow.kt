/*
 * Lays out a horizontally scrolling row whose children are gathered through a scope builder. Each
 * child's layout coordinates are recorded by index into the shared state, which uses them to work
 * out visibility against the scroll position.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection

@Composable
internal fun AddressableRow(
    modifier: Modifier,
    state: AddressableRowState,
    values: PaddingValues,
    horizontal: Arrangement.Horizontal,
    vertical: BiasAlignment.Vertical? = null,
    block: AddressableRowScope.() -> Unit,
) {
    val scope = AddressableRowScopeImpl()
    scope.block()

    // Hands the scope built in this composition to the state, so the state sees the current items.
    state.scope = scope

    Row(
        modifier = modifier.horizontalScroll(state.scrollState),
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.Top,
    ) {
        // Start padding minus the arrangement spacing, because the arrangement also puts its
        // spacing between this spacer and the first item. For example, 16dp padding and 8dp
        // spacing give an 8dp spacer, so the first item sits 16dp in.
        val peek = values.calculateStartPadding(LocalLayoutDirection.current) - horizontal.spacing
        Spacer(modifier = Modifier.width(peek))
        // Each item is wrapped in a Box that, once positioned, writes its coordinates under its
        // list index; AddressableRowState reads these entries.
        scope.items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    state.coordinates[index] = layoutCoordinates
                },
                contentAlignment = Alignment.TopStart,
            ) {
                item()
            }
        }
        // Mirrors the start spacer, so the last item ends the end padding away from the end of the
        // scroll.
        Spacer(modifier = Modifier.width(values.calculateEndPadding(LocalLayoutDirection.current) - horizontal.spacing))
    }
}
