package com.ralnenix.blossom.account.ui

import com.ralnenix.blossom.account.navigation.UIServiceEntry

/**
 * State and events of the account menu, written from their callers (AccountViewModel,
 * AccountScreen, AccountScreenLambda3): the shown level is [State.Success.entry] at
 * [State.Success.nodeDepth] (0 is the root).
 */
interface AccountContract {
    sealed interface State {
        data object Loading : State

        data class Success(
            val isLoggedIn: Boolean,
            val entry: UIServiceEntry,
            val nodeDepth: Int,
        ) : State
    }

    sealed interface Event {
        /** [label] is the resolved label, which is what gets tracked. */
        data class EntryClicked(val entry: UIServiceEntry, val label: String) : Event
        data object BackPressed : Event
        data object AccountClicked : Event
        data object LoginClicked : Event
        data class AnnounceForA11y(val message: String) : Event
    }
}
