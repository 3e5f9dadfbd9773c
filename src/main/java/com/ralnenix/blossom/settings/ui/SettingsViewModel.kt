/*
 * Exposes the settings list as a state flow derived from the push opt-in flow, and turns row
 * events into repository calls, clipboard writes and one-off message effects. Every opt-in
 * emission rebuilds the whole list. The push row's event is built from that same emission, so the
 * UI only sends back the event it was given. Events run in view-model coroutines, and messages are
 * announced for screen readers before they are emitted on the effect flow.
 */
package com.ralnenix.blossom.settings.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.search.api.SearchHistoryClear
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import de.heine.mobile.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Settings screen: the push switch, deleting the search history and the app version, which is
 * copied to the clipboard when tapped.
 */
class SettingsViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val clipboardManager: ClipboardManager,
    private val context: Context,
    private val navigator: Navigator,
    private val searchHistoryClear: SearchHistoryClear,
    private val pushOptInRepository: PushOptInRepository,
    private val tracking: OGTracking,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n,
    private val motionOptionsLocalDataSource: MotionOptionsLocalDataSource,
) : ViewModel() {

    /**
     * Stays Loading until the opt-in flow first emits. WhileSubscribed(5_000) keeps collecting for
     * five seconds after the last collector leaves, so a collector that returns within that window
     * gets the current list without a restart. The push row carries the inverse of the current
     * state: when combinedOptInState is true, its event is PushNotificationsToggled(false).
     */
    val state: StateFlow<SettingsContract.State> = pushOptInRepository.pushOptInFlow
        .map { pushOptIn ->
            SettingsContract.State.Success(
                listOf(
                    Node.Entry(
                        title = context.getString(R.string.settings_push_notification_title),
                        summary = context.getString(R.string.settings_push_notification_summary),
                        switchState = SwitchState(pushOptIn.combinedOptInState),
                        event = SettingsContract.Event.PushNotificationsToggled(!pushOptIn.combinedOptInState),
                    ),
                    Node.Entry(
                        title = context.getString(R.string.settings_delete_search_history),
                        summary = context.getString(R.string.settings_search_history_summary),
                        switchState = null,
                        event = SettingsContract.Event.DeleteSearchHistoryClicked,
                    ),
                    Node.Section(context.getString(R.string.settings_info)),
                    Node.Entry(
                        title = context.getString(R.string.settings_version),
                        summary = buildConfiguration.versionName,
                        switchState = null,
                        event = SettingsContract.Event.VersionClicked,
                    ),
                ),
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsContract.State.Loading)

    /**
     * Has no replay and no buffer, so emit suspends until current collectors have taken the
     * effect. An effect emitted while nobody collects is lost, not delivered later.
     */
    private val _effect = MutableSharedFlow<SettingsContract.Effect>()
    val effect: SharedFlow<SettingsContract.Effect> = _effect.asSharedFlow()

    /**
     * Each event is handled in its own coroutine in viewModelScope, so the work is cancelled when
     * the view model is cleared.
     */
    fun onEvent(event: SettingsContract.Event) {
        viewModelScope.launch {
            when (event) {
                is SettingsContract.Event.PushNotificationsToggled ->
                    pushOptInRepository.setPushOptInState(event.enabled)

                // The message is shown only after clear returns; if clear throws, the coroutine
                // ends without a message.
                SettingsContract.Event.DeleteSearchHistoryClicked -> {
                    searchHistoryClear.clear()
                    showMessage(R.string.settings_history_deleted)
                }

                SettingsContract.Event.VersionClicked -> {
                    // The clip is labelled with the localized version title and holds the same
                    // version name that the row shows as its summary.
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(context.getString(R.string.settings_version), buildConfiguration.versionName),
                    )
                    showMessage(R.string.settings_version_copied)
                }
            }
        }
    }

    // The message is shown in the snackbar and read out for screen readers.
    private suspend fun showMessage(messageRes: Int) {
        // The announcement comes first, then the effect, whose emit may suspend until collectors
        // have received it.
        accessibilityAnnouncer.announceForAccessibility(context.getString(messageRes))
        _effect.emit(SettingsContract.Effect.ShowMessage(messageRes))
    }
}
