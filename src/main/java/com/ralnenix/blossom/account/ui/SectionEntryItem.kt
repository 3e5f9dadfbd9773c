/*
 * Renders one section of the account list as a lazy list item: a heading with the section label,
 * then one clickable cell per child entry, each handing its entry to onEntryClicked. While the
 * login button is shown, every cell writes its vertical root position into the shared
 * entryPositions map. Focusing a cell then compares that value with buttonPosition and scrolls the
 * list when the cell sits lower.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.blossom.assortment.ui.components.SectionHeader
import com.ralnenix.blossom.ui.components.listitem.TableCellXS
import com.ralnenix.blossom.ui.resolve
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SectionEntryItem(private val child: UIServiceEntry,
    private val showLoginButton: Boolean,
    private val entryPositions: MutableMap<Pair<Int, Int>, Float>,
    private val index: Int,
    private val scope: CoroutineScope,
    private val state: LazyListState,
    private val onEntryClicked: (UIServiceEntry) -> Unit,
    private val buttonPosition: MutableFloatState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only Section entries may be passed in; any other UIServiceEntry makes this cast throw
        // ClassCastException.
        val section = child as UIServiceEntry.Section
        val headerHint = section.label.resolve()
        val headerSemanticsModifier = Modifier.semantics { contentDescription = headerHint }

        Column(modifier = headerSemanticsModifier) {
            SectionHeader(
                section.label,
                Modifier
                    .padding(top = 16.dp)
                    .semantics { heading() }
            )
            section.children.forEachIndexed { childIndex, entry ->
                val cellTag = entry.label.resolve()
                // Accessibility traversal order follows the child's place within the section,
                // starting at 0.
                var rowModifier: Modifier = Modifier.semantics { traversalIndex = childIndex.toFloat() }
                // Positions are recorded only while the login button is shown; otherwise the map
                // lookup on focus finds nothing and focus never scrolls.
                if (showLoginButton) {
                    rowModifier = rowModifier.onGloballyPositioned { coordinates ->
                        entryPositions[Pair(index, childIndex)] = coordinates.positionInRoot().y
                    }
                }

                TableCellXS(
                    title = cellTag,
                    subtitle = "",
                    modifier = rowModifier.testTag("accountEntry").onFocusChanged { focusState ->
                        // Scroll focused entries that lie below the login button into view.
                        if (focusState.isFocused) {
                            val position = entryPositions[Pair(index, childIndex)]
                            // For example, with the button at y 1200, a row recorded at 1350 makes
                            // the list scroll, while a row at 900 leaves it still.
                            if (position != null && position > buttonPosition.floatValue) {
                                scope.launch {
                                    // Scrolls to the whole section's list item, not to the focused
                                    // row inside it.
                                    state.animateScrollToItem(index)
                                }
                            }
                        }
                    },
                    onClick = {
                        onEntryClicked(entry)
                    },
                )
            }
        }
    }
}
