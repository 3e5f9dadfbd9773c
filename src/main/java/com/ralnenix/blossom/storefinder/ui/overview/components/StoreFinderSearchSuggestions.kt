/*
 * Shows store search suggestions as a lazily built vertical list. Each row has a search icon, the
 * suggestion text with the current query passed on for highlighting, and an arrow icon. Tapping a
 * row reports only its index, so the caller owns the list and decides what the index means.
 * Collection semantics let screen readers announce the row count and each row's place, and the
 * focus requester lets the caller move focus into the list.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner

import java.util.ArrayList

/**
 * The index passed to onSuggestionClicked is a position in list, so the caller must resolve it
 * against the same list; three strings give indices 0 to 2.
 */
@Composable
internal fun StoreFinderSearchSuggestions(
    list: ArrayList<String>,
    searchBarState: SearchBarState,
    onSuggestionClicked: (Int) -> Unit,
    searchSuggestionsFocusRequester: FocusRequester
) {
    val l10n = getL10n()
    val storesSuggestionsListAccessibility = l10n.resolve("shopFinder.overview.storesSuggestionsList.accessibility")
    LazyColumn(
        modifier = Modifier
            .focusRequester(searchSuggestionsFocusRequester)
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                contentDescription = storesSuggestionsListAccessibility
                // The row count follows list.size, so five suggestions announce five rows, and an
                // empty list gives zero rows and no items.
                collectionInfo = CollectionInfo(rowCount = list.size, columnCount = 1)
            }
    ) {
        // Each suggestion becomes its own lazy item, so rows compose only when scrolled into view,
        // and the captured index matches the row's position.
        list.forEachIndexed { index, selectionOption ->
            item {
                val itemL10n = getL10n()
                val storesSuggestionsItemAccessibility = itemL10n.resolve("shopFinder.overview.storesSuggestionsItem.accessibility")
                // The query is read inside each item, so the text handed on for highlighting is
                // what the search bar holds when that row composes.
                val query = searchBarState.query

                SuggestionListItem(
                    suggestion = selectionOption,
                    query = query,
                    modifier = Modifier
                        .keyboardFocusBorderInner()
                        .clickable { onSuggestionClicked(index) }
                        .semantics(mergeDescendants = false) {
                            contentDescription = storesSuggestionsItemAccessibility
                            // This row index mirrors the list index, so it agrees with the row
                            // count declared on the list.
                            collectionItemInfo = CollectionItemInfo(
                                rowIndex = index,
                                rowSpan = 1,
                                columnIndex = 0,
                                columnSpan = 1
                            )
                        }
                )
            }
        }
    }
}

@Composable
private fun SuggestionListItem(
    suggestion: String,
    query: String,
    modifier: Modifier
) {
    // The caller's click and semantics modifier comes before the padding, so the click area and
    // focus border cover the whole row, padding included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Theme.colors.background.background0, shape = RectangleShape)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = Theme.assets.__24x24.search.black60.getPainter(),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        // The fixed 56 dp height sets the row height, and weight(1f) gives the text all the width
        // left between the two 24 dp icons.
        Column(
            modifier = Modifier
                .height(56.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            HighlightSuggestionText(
                text = suggestion,
                highlightedText = query
            )
        }

        Image(
            painter = Theme.assets.__24x24.arrowUp.getPainter(),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
