/*
 * Renders a single text entry of the account list as one clickable cell that hands the entry to
 * onEntryClicked. While the login button is shown, the cell stores its vertical root position in
 * the shared entryPositions map. On focus it compares that value with buttonPosition and scrolls
 * the list to this item when the cell lies lower.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.blossom.ui.components.listitem.TableCellXS
import com.ralnenix.blossom.ui.resolve
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextEntryItem(private val child: UIServiceEntry,
    private val index: Int,
    private val showLoginButton: Boolean,
    private val entryPositions: MutableMap<Pair<Int, Int>, Float>,
    private val scope: CoroutineScope,
    private val state: LazyListState,
    private val onEntryClicked: (UIServiceEntry) -> Unit,
    private val buttonPosition: MutableFloatState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only Text entries may be passed in; any other UIServiceEntry makes this cast throw.
        val str = (child as UIServiceEntry.Text).label.resolve()
        val i = index
        var modifier: Modifier = Modifier.semantics { traversalIndex = i.toFloat() }
        if (showLoginButton) {
            modifier = modifier.onGloballyPositioned { coordinates ->
                entryPositions[Pair(i, 0)] = coordinates.positionInRoot().y
            }
        }

        TableCellXS(
            title = str,
            subtitle = "",
            modifier = modifier.testTag("accountEntry").onFocusChanged { focusState ->
                // Scroll focused entries that lie below the login button into view.
                if (focusState.isFocused) {
                    val position = entryPositions[Pair(index, 0)]
                    // A missing position, as when the login button is hidden, skips the scroll; a
                    // cell at y 1350 under a button at 1200 scrolls.
                    if (position != null && position > buttonPosition.floatValue) {
                        scope.launch {
                            state.animateScrollToItem(index)
                        }
                    }
                }
            },
            onClick = {
                onEntryClicked(child)
            },
        )
    }
}
