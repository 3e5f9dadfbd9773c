/*
 * Draws the search screen from a SearchContract.State and hands every user action to callbacks
 * from the caller, holding no remembered state of its own. The search bar sits first in the column
 * for every state, and only the body below it changes with the state. History and suggestion
 * entries are all drawn through the private SearchRow, which lays out a fixed leading image slot,
 * the text, an optional price and an optional arrow button. The custom action row is built once as
 * a lambda, so the History and SearchInstructions bodies draw it the same way.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.search.api.SearchCustomActionData
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.blossom.search.ui.Price
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The search screen, written from its caller SearchEntranceContent: the search bar, then by state
 * the history (shortcuts, custom action, saved items), the suggestion sections or the instructions
 * (below the custom action).
 */
@Composable
internal fun SearchScreen(
    scope: CatalogScope,
    state: SearchContract.State,
    onBackClicked: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onClearClicked: () -> Unit,
    onEnterKeyPressed: () -> Unit,
    onSuggestionItemClicked: (SearchItem) -> Unit,
    onHistoryItemClicked: (SearchItem) -> Unit,
    onDeleteHistoryClicked: () -> Unit,
    onSearchActionClicked: (String) -> Unit,
    onCustomActionClicked: (String) -> Unit,
    onShortcutClicked: (Shortcut, String) -> Unit,
) {
    // Read once per composition and used only for the history header's title and delete label.
    val l10n = getL10n()
    // Shared by History and SearchInstructions. When action.icon is null the slot stays empty, but
    // BaseImage still reserves its 40 dp so the text lines up with the other rows.
    val customActionRow: @Composable (SearchCustomActionData) -> Unit = { action ->
        SearchRow(
            text = action.text.resolve(),
            modifier = Modifier.testTag("searchCustomAction"),
            onClick = { onCustomActionClicked(action.destinationUrl) },
        ) { modifier -> action.icon?.let { BlossomIconOf(it, modifier) } }
    }
    // The Column fills the screen, so each body below the bar gets the height left over.
    Column(modifier = Modifier.fillMaxSize().background(Theme.colors.background.background0)) {
        // Driven by state.searchBarState, which every state variant carries.
        scope.SearchBarWithTextField(
            searchBarState = state.searchBarState,
            onBackClick = onBackClicked,
            onSearchQueryChange = onSearchTextChanged,
            onClearSearchText = onClearClicked,
            onEnterPress = onEnterKeyPressed,
        )
        // History and Suggestions scroll in a LazyColumn, while SearchInstructions is placed
        // directly in the Column.
        when (state) {
            is SearchContract.State.History -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Shortcuts come first. Each label is resolved once and passed both to the row and
                // to the callback, so the click reports exactly the text shown.
                items(state.shortcuts) { shortcut ->
                    val label = shortcut.label.resolve()
                    SearchRow(text = label, onClick = { onShortcutClicked(shortcut, label) }) { modifier ->
                        KeywordImage(modifier)
                    }
                }
                // The custom action sits between the shortcuts and the saved history, and is added
                // only when data is present.
                state.searchCustomActionData?.let { action -> item { customActionRow(action) } }
                // With no saved items, neither the header nor the delete link is emitted, so no
                // empty section appears.
                if (state.searchHistoryItems.isNotEmpty()) {
                    // The header is its own lazy item, ahead of the history rows.
                    item {
                        // SpaceBetween pushes the delete label to the end of the row.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            SectionTitle(l10n.resolve("search.history.title"))
                            // Only this label is clickable, not the whole header. The test tag
                            // lets UI tests find it.
                            Text(
                                text = l10n.resolve("search.history.delete"),
                                style = Theme.typography.copy.s,
                                color = Theme.colors.text.primary,
                                modifier = Modifier.clickable(onClick = onDeleteHistoryClicked).testTag("deleteHistory"),
                            )
                        }
                    }
                    // The row shows historyItem.title but reports the wrapped historyItem.item to
                    // the callback.
                    items(state.searchHistoryItems) { historyItem ->
                        SearchRow(text = historyItem.title, onClick = { onHistoryItemClicked(historyItem.item) }) { modifier ->
                            HistoryImage(modifier)
                        }
                    }
                }
            }

            is SearchContract.State.Suggestions -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Sections keep their order, and each section's optional header and its rows are
                // flattened into one lazy list.
                state.searchSuggestion.sections.forEach { section ->
                    section.sectionHeaderLabel?.let { header ->
                        item { SectionTitle(header, Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp)) }
                    }
                    // For products, blank parts are dropped before joining. Brand "" with name
                    // "Dress" gives "Dress", and brand "Linen" with name "Dress" gives "Linen
                    // Dress".
                    items(section.items) { item ->
                        val text = when (item) {
                            is SearchItem.Keyword -> item.label
                            is SearchItem.Category -> item.name
                            is SearchItem.Product -> listOf(item.brand, item.name).filter { it.isNotBlank() }.joinToString(" ")
                        }
                        // Categories get the category icon, while keywords and products both get
                        // the keyword icon.
                        SearchRow(
                            text = text,
                            // a product row shows its price, in the sale colour when discounted
                            price = (item as? SearchItem.Product)?.price,
                            onClick = { onSuggestionItemClicked(item) },
                            // A keyword row takes its keyword into the search field through the
                            // trailing arrow.
                            onAction = (item as? SearchItem.Keyword)?.let { { onSearchActionClicked(it.label) } },
                        ) { modifier ->
                            if (item is SearchItem.Category) CategoryImage(modifier) else KeywordImage(modifier)
                        }
                    }
                }
            }

            is SearchContract.State.SearchInstructions -> {
                // The custom action row sits above the instructions, without a lazy list.
                state.searchCustomActionData?.let { customActionRow(it) }
                // The instructions fill the rest of the Column, 24 dp below the bar or the custom
                // action.
                scope.SearchInstructions(Modifier.fillMaxSize().padding(top = 24.dp))
            }
        }
    }
}

/**
 * The heading semantics let screen readers move between section titles. The caller's modifier is
 * applied before them.
 */
@Composable
private fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = Theme.typography.section,
        color = Theme.colors.text.black60,
        modifier = modifier.semantics { heading() },
    )
}

/**
 * Turns a theme asset into a painter for BlossomIcon. The null description marks the icon as
 * decorative.
 */
@Composable
private fun BlossomIconOf(asset: com.ralnenix.ogkit.ui.theme.AssetDefinition, modifier: Modifier) {
    com.ralnenix.blossom.ui.components.BlossomIcon(painter = asset.getPainter(), contentDescription = null, modifier = modifier)
}

/**
 * One tappable row. The image lambda receives the 24 dp modifier that BaseImage supplies.
 */
@Composable
private fun SearchRow(
    text: String,
    modifier: Modifier = Modifier,
    price: Price? = null,
    onClick: () -> Unit,
    onAction: (() -> Unit)? = null,
    image: @Composable (Modifier) -> Unit,
) {
    // The caller's modifier, such as a test tag, comes first. Padding follows clickable, so the
    // padded area is part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 40 dp box that centres the 24 dp image.
        BaseImage(image)
        // weight(1f) takes the width left over, which keeps the price and the arrow at the row's
        // end.
        Text(
            text = text,
            style = Theme.typography.copy.l,
            color = Theme.colors.text.black,
            modifier = Modifier.weight(1f).padding(start = 8.dp),
        )
        // A blank value, such as the default Price(""), shows no price text at all.
        if (price != null && price.value.isNotBlank()) {
            Text(
                text = price.value,
                style = Theme.typography.copy.l,
                color = if (price.discounted) Theme.colors.text.sale else Theme.colors.text.black,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
        // The arrow has its own click, separate from the row's onClick. Rows without onAction have
        // no arrow.
        if (onAction != null) {
            IconButton(onClick = onAction) {
                BlossomIconOf(Theme.assets.__24x24.arrowUp, Modifier.size(24.dp))
            }
        }
    }
}
