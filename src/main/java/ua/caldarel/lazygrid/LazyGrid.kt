package ua.caldarel.lazygrid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Written for the build: callers use this package's lazy grid (LazyVerticalGrid, its state, cells,
 * spans and scopes), whose sources are not part of the first commit. They are Compose
 * foundation's lazy grid, under the names the callers use.
 */

typealias GridCells = androidx.compose.foundation.lazy.grid.GridCells
typealias GridItemSpan = androidx.compose.foundation.lazy.grid.GridItemSpan
typealias LazyGridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
typealias LazyGridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
typealias LazyGridItemSpanScope = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
typealias LazyGridState = androidx.compose.foundation.lazy.grid.LazyGridState

@Composable
fun rememberLazyGridState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
): LazyGridState = androidx.compose.foundation.lazy.grid.rememberLazyGridState(
    initialFirstVisibleItemIndex,
    initialFirstVisibleItemScrollOffset,
)

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical =
        if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) = androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
    columns = columns,
    modifier = modifier,
    state = state,
    contentPadding = contentPadding,
    reverseLayout = reverseLayout,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
    flingBehavior = flingBehavior,
    userScrollEnabled = userScrollEnabled,
    content = content,
)

/** The cross-axis sizes of the grid's slots and their positions. */
class LazyGridSlots(val sizes: IntArray, val positions: IntArray)
