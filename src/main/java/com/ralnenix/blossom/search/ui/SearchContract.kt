/*
 * Models the search screen as three nested sealed hierarchies: the UI states to render, the user
 * and lifecycle events sent in, and one-shot effects sent out. Every state variant builds its
 * search bar state from its own query, so the bar always reflects the current query.
 */
package com.ralnenix.blossom.search.ui

import com.ralnenix.blossom.search.api.SearchCustomActionData
import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut

interface SearchContract {
    sealed interface State {
        val searchBarState: SearchBarState
        /**
         * Defaults to null; History and SearchInstructions override it from their constructor,
         * while Suggestions keeps null.
         */
        val searchCustomActionData: SearchCustomActionData? get() = null

        data class History(
            val query: String = "",
            val searchHistoryItems: List<SearchHistoryItem>,
            val shortcuts: List<Shortcut>,
            override val searchCustomActionData: SearchCustomActionData? = null,
        ) : State {
            /**
             * As a body property it is left out of equals, hashCode and toString, but copy
             * recomputes it because copy calls the constructor.
             */
            override val searchBarState: SearchBarState = SearchBarState(true, true, query)
        }

        data class Suggestions(
            val query: String,
            val searchSuggestion: SearchSuggestion,
        ) : State {
            override val searchBarState: SearchBarState = SearchBarState(true, true, query)
        }

        data class SearchInstructions(
            val query: String = "",
            override val searchCustomActionData: SearchCustomActionData? = null,
        ) : State {
            override val searchBarState: SearchBarState = SearchBarState(true, true, query)
        }
    }

    sealed interface Event {
        data object BackPress : Event
        data object EnterPress : Event
        data class ShortcutItemClicked(
            val shortcut: Shortcut,
            val resolvedLabel: String,
        ) : Event

        data class HistoryItemClicked(val historyItem: SearchItem) : Event
        data class SuggestionClicked(val suggestion: SearchItem) : Event
        data class SearchTextChange(val newQuery: String) : Event
        data object ClearSearchText : Event
        data object DeleteHistory : Event
        data class CustomActionClicked(val destinationUrl: String) : Event

        /**
         * Lifecycle signals, distinct from user input, arrive through the same event channel.
         */
        data object OnResume : Event
        data object OnDispose : Event
    }

    /**
     * Effects are one-off actions kept outside State.
     */
    sealed interface Effect {
        sealed interface Navigate : Effect {
            data object Back : Navigate
        }

        data object HideKeyboard : Effect
    }
}
