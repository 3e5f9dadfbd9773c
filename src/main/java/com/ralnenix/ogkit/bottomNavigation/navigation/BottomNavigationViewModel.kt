/*
 * Exposes the bottom navigation state of a delegated BottomNavigationController to the UI and
 * keeps that controller's tab lists across process recreation. The entry flow is rebuilt whenever
 * the current tab id or the menu emits, and the entry whose id equals the current tab is marked
 * selected. Because the flow is shared eagerly, it starts as an empty list. Subclasses supply the
 * start destination for each tab.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralnenix.ogkit.navigation.Navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The [BottomNavigationViewModel] is a view model which
 * preserves the given [BottomNavigationController] during
 * configuration changes and stores the invalidated tab ids
 * and the tab back stack.
 *
 * */
public abstract class BottomNavigationViewModel(
    savedStateHandle: SavedStateHandle,
    private val bottomNavigationController: BottomNavigationController
) : ViewModel(), BottomNavigationController by bottomNavigationController {


    /**
     * Starts visible. showBottomNavigationBar is the setter offered for it here.
     */
    public val showBottomNavigation: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** The flow of the different entries to display on the bottom navigation bar. */
    public val bottomNavigationViewEntries: StateFlow<List<BottomNavigationViewEntry>> =
        bottomNavigationController.currentTabId
            .combine(bottomNavigationMenu) { currentDestination, bottomNavigationMenu ->
                bottomNavigationMenu
                    .map { entry ->
                        BottomNavigationViewEntry(
                            id = entry.id,
                            badgeCount = entry.badgeCount,
                            contentDescription = entry.contentDescription,
                            selected = currentDestination == entry.id,
                            icon = entry.icon,
                            testTag = entry.testTag,
                            title = entry.title
                        )
                    }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The providers are registered before the reads below. Each provider copies the controller's
     * current list into a Bundle only when state is saved, so the saved values show the controller
     * at save time rather than at construction.
     */
    init {
        savedStateHandle.setSavedStateProvider(INVALIDATED_TAB_IDS_SAVED_SATE_PROVIDER_KEY) {
            Bundle().apply {
                putStringArrayList(
                    INVALIDATED_TAB_IDS_KEY,
                    ArrayList(bottomNavigationController.invalidatedTabIds)
                )
            }
        }
        savedStateHandle.setSavedStateProvider(TAB_ID_BACK_STACK_SAVED_SATE_PROVIDER_KEY) {
            Bundle().apply {
                putStringArrayList(
                    TAB_IDS_KEY,
                    ArrayList(bottomNavigationController.tabIdBackStack)
                )
            }
        }

        // On first creation these reads find nothing, and restoration is skipped. After
        // recreation, the bundles written by the providers above come back under the same keys and
        // go to the restore methods. Invalidated ids are restored before the tab back stack.
        savedStateHandle.get<Bundle>(INVALIDATED_TAB_IDS_SAVED_SATE_PROVIDER_KEY)
            ?.getStringArrayList(INVALIDATED_TAB_IDS_KEY)
            ?.also { restoreInvalidatedTabIds(it) }
        savedStateHandle.get<Bundle>(TAB_ID_BACK_STACK_SAVED_SATE_PROVIDER_KEY)
            ?.getStringArrayList(TAB_IDS_KEY)
            ?.also { restoreTabBackStack(it) }
    }
    /** Used to get the [Navigation.JetpackNavigation] for a provided tab id. */
    public abstract fun getStartDestination(tabId: String): Navigation.JetpackNavigation

    /** Shows or hides the bottom navigation bar. */
    public fun showBottomNavigationBar(show: Boolean) {
        showBottomNavigation.value = show
    }

    /**
     * Each list uses two keys. The outer key names the provider's Bundle in the SavedStateHandle,
     * and the inner key names the string list inside that Bundle.
     */
    private companion object {
        private const val TAB_IDS_KEY: String = "tabIds"
        private const val INVALIDATED_TAB_IDS_KEY: String = "invalidatedTabIds"

        /**
         * Renaming any of these strings leaves state that was saved under the old keys unreadable
         * on restore.
         */
        private const val INVALIDATED_TAB_IDS_SAVED_SATE_PROVIDER_KEY: String =
            "invalidatedTabIdsSavedState"
        private const val TAB_ID_BACK_STACK_SAVED_SATE_PROVIDER_KEY: String = "tabIdBackStackSavedState"
    }
}
