/*
 * Builds the account navigation lazy list: an optional customer row, then one item for each child
 * of the root entry. Section children are drawn by SectionEntryItem and Text children by
 * TextEntryItem. Every entry item receives its index among the root's children, plus the same
 * position map, coroutine scope, list state, click callback and visible-height state.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import kotlinx.coroutines.CoroutineScope

internal class NavigationEntriesLazyContent(
    private val showCustomerHeader: Boolean,
    private val showCustomer: Boolean,
    private val rootEntry: UIServiceEntry,
    private val onAccountClicked: () -> Unit,
    private val isExpanded: Boolean,
    private val itemPositions: MutableMap<Pair<Int, Int>, Float>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onEntryClicked: (UIServiceEntry) -> Unit,
    private val visibleHeight: MutableFloatState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListIntervalContent: LazyListScope) {
        // The customer row is added only when both flags are true.
        if (showCustomerHeader && showCustomer) {
            lazyListIntervalContent.item {
                Customer(
                    onClick = onAccountClicked,
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
        }
        // The index counts root children only, so when the customer row is shown, child 0 is list
        // item 1.
        rootEntry.children.withIndex().forEach { (index, entry) ->
            when (entry) {
                is UIServiceEntry.Section -> {
                    lazyListIntervalContent.item {
                        SectionEntryItem(
                            child = entry,
                            showLoginButton = isExpanded,
                            entryPositions = itemPositions,
                            index = index,
                            scope = scope,
                            state = listState,
                            onEntryClicked = onEntryClicked,
                            buttonPosition = visibleHeight,
                        )(this)
                    }
                }
                is UIServiceEntry.Text -> {
                    lazyListIntervalContent.item {
                        TextEntryItem(
                            child = entry,
                            index = index,
                            showLoginButton = isExpanded,
                            entryPositions = itemPositions,
                            scope = scope,
                            state = listState,
                            onEntryClicked = onEntryClicked,
                            buttonPosition = visibleHeight,
                        )(this)
                    }
                }
            }
        }
    }
}
