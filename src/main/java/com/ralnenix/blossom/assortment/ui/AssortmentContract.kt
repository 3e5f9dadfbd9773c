/*
 * Defines the assortment screen's contract: the UI states it can render, a sealed effect type, and
 * the events sent from the screen, with Assortment as the only state carrying entries and a
 * selected tab.
 */
package com.ralnenix.blossom.assortment.ui

import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.ogkit.base.util.LabelSource

internal interface AssortmentContract {
    sealed interface AssortmentUiState {
        /**
         * Defaults are no title and a visible search; only Assortment overrides them, so Loading
         * and Error use these defaults.
         */
        open val title: LabelSource?
            get() = null
        open val showSearch: Boolean
            get() = true

        data object Loading : AssortmentUiState

        data object Error : AssortmentUiState

        data class Assortment(
            override val title: LabelSource? = null,
            val assortmentEntries: List<UIAssortmentEntry>,
            val selectedTab: Tab? = null,
            override val showSearch: Boolean = true,
        ) : AssortmentUiState
    }

    sealed interface AssortmentEffect

    sealed interface AssortmentEvent {
        data class Refresh(val fromError: Boolean) : AssortmentEvent

        data class AnnounceForA11y(val message: String) : AssortmentEvent

        data class Click(val uiAssortmentEntry: UIAssortmentEntry, val label: String = "") : AssortmentEvent

        data class TabSelection(val tab: Tab) : AssortmentEvent
    }
}
