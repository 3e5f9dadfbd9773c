/*
 * Drives the search screen: it turns text edits, key presses and clicks into one of three screen
 * states, and into navigation, tracking and accessibility announcements. Typed text goes into the
 * query flow. A per-edit coroutine debounces it and, once it is long enough, turns it into
 * repository suggestions. Short text, blank text and suggestion errors fall back to the open
 * state, which is built from history, shortcuts and the custom action. Two init blocks keep that
 * open state current when those sources change, but leave a shown suggestions state alone. Leaving
 * the screen and opening results go through a keyboard-hiding delay before navigating.
 */
package com.ralnenix.blossom.search.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.util.absoluteUri

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.BottomNavVisibilityNavigation
import com.ralnenix.blossom.search.api.SearchCustomActionData
import com.ralnenix.blossom.search.api.SearchCustomActionProvider
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.search.ui.SearchContract.Effect
import com.ralnenix.blossom.search.ui.SearchContract.Event
import com.ralnenix.blossom.search.ui.SearchContract.State
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

import com.ralnenix.ogkit.base.resilience.log
import com.ralnenix.ogkit.navigation.navigate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SearchViewModel(
    private val navigator: Navigator,
    internal val searchConfig: StateFlow<SearchFeatureConfig>,
    private val baseUrlConfig: StateFlow<BaseUrlFeatureConfiguration>,
    private val searchRepository: SearchRepository,
    private val ogTracking: OGTracking,
    userDispatcher: UserDispatcher,
    searchCustomActionProvider: SearchCustomActionProvider,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n,
) : BaseViewModel<State, Effect>(initialState = State.SearchInstructions("")) {
    /**
     * Holds the running debounce-and-suggest pipeline. Each text change cancels it and starts a
     * new one. Clear and enter also cancel it, so a late response cannot replace the state
     * afterwards.
     */
    private var searchSuggestionJob: Job? = null
    internal val query = MutableStateFlow(INITIAL_SEARCH_QUERY)
    /**
     * Shared eagerly with a null start, so createSearchState can read the latest custom action
     * synchronously through value.
     */
    private val searchCustomActionDataStateFlow: StateFlow<SearchCustomActionData?> =
        searchCustomActionProvider.searchCustomActionFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Shortcuts appear only when login emits exactly true; false or null gives an empty list.
     */
    internal val shortcutFlow: StateFlow<List<Shortcut>> =
        userDispatcher.login.combine(searchRepository.shortcuts) { loggedIn, shortcuts ->
            if (loggedIn == true) shortcuts else emptyList()
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Read synchronously through value by createSearchState; the second init block is what keeps
     * this lazy flow collected.
     */
    internal val historyFlow = searchRepository.history.map { it.items }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    init {
        viewModelScope.launch {
            // Patches only the custom action data into the open states. A Suggestions state keeps
            // its content, and the next rebuild of an open state reads the data from the eager
            // state flow.
            searchCustomActionProvider.searchCustomActionFlow.collect { data ->
                _state.update { state ->
                    when (state) {
                        is State.History -> state.copy(searchCustomActionData = data)
                        is State.SearchInstructions -> state.copy(searchCustomActionData = data)
                        else -> state
                    }
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            // Collecting this combine also subscribes the two lazy flows, so they start with the
            // view model. Each emission of either one rebuilds the open state from the current
            // query, while suggestions stay as they are.
            combine(historyFlow, shortcutFlow) { _, _ ->
                when (state.value) {
                    is State.SearchInstructions, is State.History -> updateOpenHistoryState(query.value)
                    else -> Unit
                }
            }.collect()
        }
    }

    @Suppress("LongMethod", "ThrowsCount", "UseIfInsteadOfWhen")
    fun onEvent(event: Event) {
        when (event) {
            Event.BackPress -> cancelSearch()

            is Event.SearchTextChange -> {
                query.value = event.newQuery
                searchSuggestionJob?.cancel(message = "search query changed")
                // The whole pipeline restarts on each edit. Because query is a state flow, the new
                // collector first receives the current text and waits out the debounce before
                // asking for suggestions.
                searchSuggestionJob = viewModelScope.launch {
                    // The timeout lambda reads the config for each value, so a changed debounce
                    // setting applies to the next value.
                    query.debounce {
                        searchConfig.value.debounceMillis
                    }.mapLatest { query ->
                        if (query.length >= searchConfig.value.minCharacters) {
                            searchRepository.suggestionsFor(query).collect { response ->
                                when (response) {
                                    is Either.Success -> {
                                        val suggestion = response.value
                                        if (suggestion.sections.isNotEmpty()) {
                                            // Counts items across all sections: sections of 2 and
                                            // 3 items announce 5 through the value placeholder.
                                            val count = suggestion.sections.sumOf { it.items.size }
                                            accessibilityAnnouncer.announceForAccessibility(
                                                this@SearchViewModel.l10n.resolve(
                                                    "search.suggestions.results.accessibility",
                                                    "%{value}" to count.toString(),
                                                ),
                                            )
                                        } else {
                                            accessibilityAnnouncer.announceForAccessibility(
                                                this@SearchViewModel.l10n.resolve(
                                                    key = "search.suggestions.noResults.accessibility",
                                                ),
                                            )
                                        }
                                        updateState {
                                            State.Suggestions(
                                                query = query,
                                                searchSuggestion = suggestion,
                                            )
                                        }
                                    }

                                    is Either.Error -> {
                                        log(
                                            throwable = response.error,
                                            message = "Error fetching search suggestions",
                                        )
                                        // A failed fetch falls back to the open state instead of
                                        // keeping earlier suggestions.
                                        updateOpenHistoryState(query)
                                    }
                                }
                            }
                        } else {
                            updateOpenHistoryState(query)
                        }
                    }.collect()
                }

                // Runs right away, before the debounce ends, so the state carries the new text at
                // once. Open states are rebuilt, and Suggestions keeps the previous results under
                // the new query until the pipeline replaces them.
                when (val innerState = state.value) {
                    is State.History,
                    is State.SearchInstructions,
                    -> updateOpenHistoryState(query.value)

                    is State.Suggestions -> updateState {
                        State.Suggestions(
                            query = query.value,
                            searchSuggestion = innerState.searchSuggestion,
                        )
                    }
                }
            }

            Event.ClearSearchText -> {
                ogTracking.track(Interaction.SearchClear)
                query.value = ""
                searchSuggestionJob?.cancel(message = "search text cleared")
                // Rebuilt with an empty query, so history and the custom action can show again.
                updateOpenHistoryState(query.value)
            }

            // Blank or whitespace-only text submits nothing and does not hide the keyboard.
            Event.EnterPress -> if (query.value.isNotBlank()) {
                ogTracking.track(Interaction.Search.QuerySubmit(query.value))
                searchSuggestionJob?.cancel(message = "on enter press")
                val webPath = searchConfig.value.webPath
                val encodedQuery = Uri.encode(query.value)
                // A %s placeholder receives the encoded query; without one, the query is appended.
                // With webPath "/s?q=%s" and "red shoes", Uri.encode gives "red%20shoes" and the
                // result is "/s?q=red%20shoes". With "/search/" it becomes "/search/red%20shoes".
                val fullSearchUri = if ("%s" in webPath) {
                    webPath.format(encodedQuery)
                } else {
                    "$webPath$encodedQuery"
                }
                // Saving runs in its own coroutine and is not awaited, so navigation is scheduled
                // whether or not the history write has finished.
                viewModelScope.launch {
                    searchRepository.saveItemToHistory(
                        item = SearchItem.Keyword(
                            url = fullSearchUri,
                            label = query.value,
                        ),
                    )
                }
                navigateToWeb(fullSearchUri)
            }

            is Event.HistoryItemClicked -> {
                ogTracking.track(Interaction.Search.HistorySelected)
                // false: history clicks are tracked here and are not stored in history again.
                onItemClick(event.historyItem, false)
            }

            is Event.SuggestionClicked -> onItemClick(event.suggestion, true)

            is Event.DeleteHistory -> {
                viewModelScope.launch {
                    searchRepository.deleteHistory()
                    accessibilityAnnouncer.announceForAccessibility(
                        this@SearchViewModel.l10n.resolve(key = "search.history.deleted.accessibility"),
                    )
                    ogTracking.track(Interaction.SearchDeleteHistory)
                }
            }

            is Event.ShortcutItemClicked -> {
                // Destructures the event by position: the shortcut first, then the resolved label
                // used for tracking.
                val (shortcut, resolvedLabel) = event
                ogTracking.track(Interaction.SearchShortcut(resolvedLabel))
                navigateToWeb(shortcut.url)
            }

            is Event.CustomActionClicked -> {
                // Navigates at once, without the keyboard-hiding delay. Only the catalog scanner
                // URL maps to a tracking interaction; other URLs are opened but not tracked.
                navigator.navigate(url = event.destinationUrl)
                val interaction = when (event.destinationUrl) {
                    "app://catalogScanner" -> Interaction.SearchCustomActionButtonCatalogScanner
                    else -> null
                }
                interaction?.let { ogTracking.track(interaction) }
            }

            is Event.OnResume -> navigator.navigate(BottomNavVisibilityNavigation(false))
            is Event.OnDispose -> navigator.navigate(BottomNavVisibilityNavigation(true))
        }
    }

    /**
     * Suggestion picks are tracked by item type and stored in history, while history picks skip
     * both. In every case the item's url is opened through navigateToWeb.
     */
    private fun onItemClick(
        searchItem: SearchItem,
        isSuggestion: Boolean,
    ) {
        if (isSuggestion) {
            when (searchItem) {
                is SearchItem.Keyword -> ogTracking.track(Interaction.Search.SuggestionTermSelected)

                is SearchItem.Product -> ogTracking.track(Interaction.Search.SuggestionProductSelected)

                is SearchItem.Category -> ogTracking.track(Interaction.Search.SuggestionCategorySelected)
            }

            viewModelScope.launch {
                searchRepository.saveItemToHistory(searchItem)
            }
        }

        navigateToWeb(searchItem.url)
    }

    /**
     * Both the tracking call and the Back effect happen only after the keyboard effect and the
     * default 200 ms wait.
     */
    private fun cancelSearch() = triggerDelayed {
        ogTracking.track(Interaction.SearchCancel)
        triggerEffect(Effect.Navigate.Back)
    }

    private fun navigateToWeb(path: String) = triggerDelayed {
        // The path is resolved against the configured web base at call time, so a base URL change
        // applies to the next navigation.
        navigator.navigate(baseUrlConfig.value.web.absoluteUri(path).toString())
    }

    // Hides the keyboard first, then runs [delayed] on the main thread after [delay] milliseconds.
    private fun triggerDelayed(
        delay: Long = 200L,
        delayed: () -> Unit,
    ) {
        // Emitted before the launch, so the keyboard effect always comes before the delayed
        // action.
        triggerEffect(Effect.HideKeyboard)
        viewModelScope.launch(Dispatchers.Main) {
            delay(delay)
            delayed()
        }
    }

    /**
     * Replaces whatever state is current, Suggestions included, with History or SearchInstructions
     * for the given text.
     */
    private fun updateOpenHistoryState(queryValue: String) = updateState {
        createSearchState(
            queryValue = queryValue,
            state = this,
        )
    }

    private companion object {
        const val INITIAL_SEARCH_QUERY = ""

        private fun SearchViewModel.createSearchState(
            queryValue: String,
            state: State,
        ): State {
            val shortcutsFetched = shortcutFlow.value
            val historyItems = historyFlow.value
            // Custom action data is kept only for a blank query; any text hides it.
            val searchCustomActionData = searchCustomActionDataStateFlow.value?.takeIf { queryValue.isBlank() }
            // History needs saved items together with a blank query, while shortcuts alone are
            // enough. Query "ab" with 3 history items and no shortcuts gives SearchInstructions;
            // query "" with no history and 2 shortcuts gives History.
            return if ((historyItems.isNotEmpty() && queryValue.isBlank()) || shortcutsFetched.isNotEmpty()) {
                State.History(
                    query = queryValue,
                    searchHistoryItems = historyItems,
                    shortcuts = shortcutsFetched,
                    searchCustomActionData = searchCustomActionData,
                )
            } else {
                State.SearchInstructions(
                    query = queryValue,
                    searchCustomActionData = searchCustomActionData,
                )
            }
        }
    }
}
