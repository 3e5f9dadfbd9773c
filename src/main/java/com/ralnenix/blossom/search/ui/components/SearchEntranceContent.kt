/*
 * Builds a SearchScreen from a spec: each user action becomes a lambda that sends one
 * SearchContract.Event to spec.onEvent, and spec.state is passed through for display. Nothing is
 * handled here; the events go wherever spec.onEvent routes them. Each lambda is remembered, so
 * SearchScreen gets the same callback instances across recompositions until spec changes.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ralnenix.blossom.search.ui.SearchContract
import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.ui.theme.getL10n

@Composable
fun SearchEntranceContent(
    scope: CatalogScope,
    spec: SearchScreenSpec
) {
    val context = LocalContext.current
    val l10n = getL10n()

    val state = spec.state

    // Keying on spec means that when a new spec arrives, the lambdas are rebuilt to capture it,
    // rather than reusing ones made for the old spec.
    val onBack = remember(spec) { { spec.onEvent(SearchContract.Event.BackPress) } }
    val onTextChange =
        remember(spec) { { text: String -> spec.onEvent(SearchContract.Event.SearchTextChange(text)) } }
    val onClear = remember(spec) { { spec.onEvent(SearchContract.Event.ClearSearchText) } }
    val onEnter = remember(spec) { { spec.onEvent(SearchContract.Event.EnterPress) } }
    val onSuggestionClick =
        remember(spec) { { it: SearchItem -> spec.onEvent(SearchContract.Event.SuggestionClicked(it)) } }
    val onHistoryClick =
        remember(spec) { { it: SearchItem -> spec.onEvent(SearchContract.Event.HistoryItemClicked(it)) } }
    val onDeleteHistory = remember(spec) { { spec.onEvent(SearchContract.Event.DeleteHistory) } }
    // Keyed also on context and l10n although the body reads only spec, so a change in either also
    // yields a new lambda. The keyword is taken into the search field.
    val onSearchAction = remember(spec, context, l10n) {
        { keyword: String ->
            spec.onEvent(SearchContract.Event.SearchTextChange(keyword))
        }
    }
    // The label arrives from SearchScreen at click time and is sent together with the shortcut in
    // one event.
    val onShortcut = remember(spec) {
        { shortcut: Shortcut, label: String -> spec.onEvent(SearchContract.Event.ShortcutItemClicked(shortcut, label)) }
    }
    val onCustomAction =
        remember(spec) { { it: String -> spec.onEvent(SearchContract.Event.CustomActionClicked(it)) } }

    // SearchScreen decides when each handler fires, and the matching events reach spec.onEvent in
    // the order it calls them.
    SearchScreen(
        scope = scope,
        state = state,
        onBackClicked = onBack,
        onSearchTextChanged = onTextChange,
        onClearClicked = onClear,
        onEnterKeyPressed = onEnter,
        onSuggestionItemClicked = onSuggestionClick,
        onHistoryItemClicked = onHistoryClick,
        onDeleteHistoryClicked = onDeleteHistory,
        onSearchActionClicked = onSearchAction,
        onCustomActionClicked = onCustomAction,
        onShortcutClicked = onShortcut,
    )
}
