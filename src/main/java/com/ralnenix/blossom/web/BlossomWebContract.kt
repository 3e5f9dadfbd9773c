/*
 * Defines web screen events: an accessibility announcement carrying a title, and a search field
 * click.
 */
package com.ralnenix.blossom.web

import androidx.compose.runtime.Immutable

interface BlossomWebContract {
    sealed interface Event {
        @Immutable
        data class AnnounceForA11y(val title: String) : Event

        @Immutable
        data object OnSearchFieldClicked : Event
    }
}
