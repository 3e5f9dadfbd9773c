/*
 * Drives the account menu screen. It merges configuration, login status, navigation entries and
 * localized text into one Success state, and turns UI events into tracking calls, navigation or
 * moves through the entry tree. The tree is browsed one level at a time: cachedNavigation keeps
 * the entry shown at each depth, and nodeDepth in the state is the key into that map. Any new
 * value from the four inputs rebuilds the root and returns the screen to depth 0.
 */
package com.ralnenix.blossom.account.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.asFlow
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepository
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.blossom.account.navigation.UIServiceEntry.Section
import com.ralnenix.blossom.account.navigation.UIServiceEntry.Text
import com.ralnenix.blossom.account.ui.AccountContract.Event
import com.ralnenix.blossom.account.ui.AccountContract.State
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class AccountViewModel(
    private val navigator: Navigator,
    private val config: StateFlow<AccountFeatureConfiguration>,
    userDispatcher: UserDispatcher,
    accountNavigationEntryRepository: AccountNavigationEntryRepository,
    private val ogTracking: OGTracking,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<State, Event>(State.Loading) {

    /**
     * Holds the entry shown at each depth, with the root section at 0. Opening a child writes
     * depth + 1, and going back removes the current depth.
     */
    private val cachedNavigation: MutableMap<Int, UIServiceEntry> = mutableMapOf()

    init {
        // combine waits until all four flows have emitted at least once, so the state stays
        // Loading until then. After that, any single change re-runs the block with the latest
        // value of each flow.
        combine(
            config,
            userDispatcher.login,
            accountNavigationEntryRepository.getEntries(),
            l10n.asFlow()
        ) { configuration, isLoggedIn, entries, l10n ->
            val accountTitle = Section(
                label = LabelSource.String(l10n.resolve("account.title")),
                children = entries
            ).also {
                // Rewriting key 0 here matches depth 0 in the state below, so Back from a
                // first-level child finds the root.
                cachedNavigation[0] = it
            }
            // Either the configuration flag or a real login is enough to render the logged-in
            // view.
            val showAsLoggedIn = configuration.showAsLoggedIn || isLoggedIn
            updateState {
                State.Success(showAsLoggedIn, accountTitle, 0)
            }
        }.flowOn(coroutineDispatcher)
            .launchIn(viewModelScope)
    }


    fun onEvent(event: Event) {
        when (event) {
            is Event.EntryClicked -> {
                when (event.entry) {
                    is Text -> {
                        if ((event.entry as? Text)?.targetUrl == "app://tenantSelectionScreen") {
                            ogTracking.track(Interaction.AccountCountryChange)
                        } else {
                            // The blank check stops an entry with a null or blank target from
                            // counting as a logout, even when that target equals logoutUrl.
                            if (!(event.entry as? Text)?.targetUrl.isNullOrBlank() && (event.entry as? Text)?.targetUrl == config.value.logoutUrl) {
                                ogTracking.track(Interaction.AccountLogout)
                            } else {
                                ogTracking.track(Interaction.AccountMenuEntry(event.label))
                            }
                        }
                    }

                    else -> {
                        ogTracking.track(Interaction.AccountMenuEntry(event.label))
                    }
                }
                // Tracking above runs in any state, but moving through the tree only happens once
                // content is loaded.
                val currentState = state.value
                if (currentState is State.Success) {
                    // go to next level
                    when (val entry = event.entry) {
                        is Text -> {
                            // An entry with children opens as a new level, while a leaf navigates
                            // to its targetUrl and does nothing when that is null. For example,
                            // from depth 1 a Text with children is cached at 2 and becomes the
                            // shown entry.
                            if (entry.children.isEmpty().not()) {
                                updateState {
                                    val newNodeDepth = currentState.nodeDepth + 1
                                    cachedNavigation[newNodeDepth] = entry
                                    State.Success(currentState.isLoggedIn, entry, newNodeDepth)
                                }
                            } else {
                                entry.targetUrl?.let {
                                    navigator.navigate(it)
                                }
                            }

                        }

                        is Section -> {

                        }
                    }
                }
            }

            Event.BackPressed -> {
                ogTracking.track(Interaction.Back)
                val currentState = state.value
                if (currentState is State.Success) {
                    // go back
                    updateState {
                        // The current level is dropped before the parent is read, and the parent
                        // at depth - 1 must be in the cache for the non-null assertion below to
                        // hold. For example, at depth 2 key 2 is removed and the entry at 1 is
                        // shown.
                        cachedNavigation.remove(currentState.nodeDepth)
                        val newNodeDepth = currentState.nodeDepth - 1
                        State.Success(
                            currentState.isLoggedIn,
                            cachedNavigation[newNodeDepth]!!,
                            newNodeDepth
                        )
                    }

                }
            }

            Event.AccountClicked -> {
                // Navigation uses whatever URL the configuration holds at click time.
                navigator.navigate(config.value.accountUrl)
            }

            Event.LoginClicked -> {
                ogTracking.track(Interaction.AccountLogin)
                navigator.navigate(config.value.loginUrl)
            }

            is Event.AnnounceForA11y -> {
                accessibilityAnnouncer.announceForAccessibility(event.message)
            }
        }
    }
}
