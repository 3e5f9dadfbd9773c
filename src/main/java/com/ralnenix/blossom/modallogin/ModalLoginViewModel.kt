/*
 * Drives the modal login web dialog, which gets a fixed title and a close signal. From
 * construction until the ViewModel is cleared, it watches bridge events. A successful login
 * reloads every tab, reselects the tab that was current, then tells the dialog to close.
 */
package com.ralnenix.blossom.modallogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.navigation.TabInvalidator
import de.heine.mobile.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class ModalLoginViewModel(
    webBridgeEventDispatcher: WebBridgeEventDispatcher,
    bottomNavigationController: BottomNavigationController,
    tabInvalidator: TabInvalidator
) : ViewModel(), WebDialogViewModel {
    /**
     * With no replay, a close signal emitted while nothing collects is lost, and emit suspends
     * until current collectors take it.
     */
    private val _closeDialogEffect = MutableSharedFlow<Unit>()
    override val closeDialogEffect: SharedFlow<Unit> = _closeDialogEffect.asSharedFlow()
    override val title = MutableStateFlow<LabelSource>(LabelSource.Resource(R.string.modal_login_title)).asStateFlow()

    init {
        // Login events whose login flag is false pass through with no effect.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Login>()
            .map { event ->
                // After a login, reload every tab and keep the current tab selected
                if (event.login) {
                    // Read before invalidating so that the same tab can be reselected afterwards.
                    val current = bottomNavigationController.currentTabId.value
                    bottomNavigationController.tabIds.forEach { tabInvalidator.invalidateTab(it) }
                    bottomNavigationController.onEntrySelected(current)
                    _closeDialogEffect.emit(Unit)
                }
            }
            .launchIn(viewModelScope)
    }
}
