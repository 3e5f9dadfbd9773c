/*
 * When an item gains focus, scrolls the list to its section if the item's recorded bottom edge
 * lies below the visible height, using positions stored under the same key as in
 * ItemPositionTracker.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SectionFocusHandler(
    private val itemPositions: Map<Pair<Int, Int>, Float>,
    private val entryIndex: Int,
    private val sectionIndex: Int,
    private val scope: CoroutineScope,
    private val visibleHeight: MutableFloatState,
    private val listState: LazyListState,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // A missing position means no scroll. With a visible height of 800, a bottom of 900
            // scrolls and a bottom of 700 does not.
            val itemBottomY = itemPositions[Pair(entryIndex, sectionIndex)]
            // Scrolls the section into view when the focused item ends below the visible area.
            if (itemBottomY != null && itemBottomY > visibleHeight.floatValue) {
                // The scroll animation suspends, so it runs in a coroutine launched on the given
                // scope.
                scope.launch {
                    // sectionIndex is used directly as the lazy list item index to scroll to.
                    listState.animateScrollToItem(sectionIndex)
                }
            }
        }
    }
}
