/*
 * Backs the push notification settings screen by copying the combined opt-in state, the push id
 * and the go-to-settings dialog flag from injected flows into screen state, and by turning screen
 * events into tracking calls, repository writes and navigation. Each collector changes only its
 * own field through updateState copies. When an opt-in change returns SYSTEM_PERMISSION_MISSING,
 * showSystemPermissionRequest is raised, and the OnDismissSystemPermissionDialog event lowers it
 * again.
 */
package com.ralnenix.ogkit.push.ui.settings

import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.push.data.OptInChangeResult
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PushSettingsViewModel(
    private val pushOptInRepository: PushOptInRepository,
    private val navigator: Navigator,
    pushProvider: PushProvider,
    private val trackingDealer: TrackingDealer,
    private val pushConfig: Flow<PushFeatureConfiguration>,
    private val urlMappingFeatureConfig: Flow<UrlMappingFeatureConfig>,
) : BaseViewModel<PushSettingsContract.State, Unit>(
    initialState = PushSettingsContract.State(true, false, true, ""),
) {
    init {
        viewModelScope.launch {
            // Both collectors run side by side under one launched coroutine. awaitAll returns only
            // once both flows complete, and a failure in one cancels the other because they share
            // the parent.
            awaitAll(
                async {
                    pushOptInRepository.pushOptInFlow
                        .map { it.combinedOptInState }
                        .collect { isEnabled: Boolean ->
                            updateState { copy(pushOptInState = isEnabled) }
                        }
                },
                async {
                    // pushProvider is a plain constructor parameter, not a property, so this
                    // collector is the only place it is used.
                    pushProvider.pushId.collect { pushId ->
                        updateState { copy(pushId = pushId) }
                    }
                },
            )
        }

        // Collected in its own coroutine, so config updates arrive independently of the opt-in and
        // push id collectors above.
        viewModelScope.launch {
            pushConfig.collect { config ->
                updateState {
                    copy(
                        showGoToSettingsDialog = config.showGoToSettingsDialog,
                    )
                }
            }
        }
    }

    fun onEvent(event: PushSettingsContract.Event) {
        // The trailing let makes this when an expression, so the compiler demands a branch for
        // every event type.
        when (event) {
            is PushSettingsContract.Event.OnDismissSystemPermissionDialog -> {
                // The view event and the yes/no click are tracked only when the system dialog
                // actually appeared.
                if (event.didShowSystemDialog) {
                    trackingDealer.trackEvent(
                        ViewEvent(
                            view = "pushNotifications_systemPush",
                            additionalParams =
                                mapOf(
                                    "origin" to "settings",
                                ),
                        ),
                    )
                    // didGrantPermission is nullable, and null records nothing beyond the view
                    // event.
                    when (event.didGrantPermission) {
                        true ->
                            trackingDealer.trackEvent(
                                ClickEvent(
                                    target = "pushNotifications_systemPush_yes",
                                    additionalParams =
                                        mapOf(
                                            "origin" to "settings",
                                        ),
                                ),
                            )

                        false ->
                            trackingDealer.trackEvent(
                                ClickEvent(
                                    target = "pushNotifications_systemPush_no",
                                    additionalParams =
                                        mapOf(
                                            "origin" to "settings",
                                        ),
                                ),
                            )

                        null -> Unit
                    }
                }
                // Cleared in every case, whether or not the dialog was shown.
                updateState { copy(showSystemPermissionRequest = false) }
            }

            is PushSettingsContract.Event.ChangePushOptInState -> {
                viewModelScope.launch {
                    // Tracking runs before the repository call, so the click is recorded even when
                    // the change is refused.
                    if (event.newState) {
                        trackingDealer.trackEvent(ClickEvent("pushNotifications_settings_checkbox_yes"))
                    } else {
                        trackingDealer.trackEvent(ClickEvent("pushNotifications_settings_checkbox_no"))
                    }

                    val result = pushOptInRepository.setPushOptInState(event.newState)
                    // Only this result changes state here. The new opt-in value itself reaches the
                    // state through the pushOptInFlow collector in init.
                    if (result == OptInChangeResult.SYSTEM_PERMISSION_MISSING) {
                        updateState { copy(showSystemPermissionRequest = true) }
                    }
                }
            }

            PushSettingsContract.Event.OnLegalClicked -> {
                viewModelScope.launch {
                    // first() takes the current URL mapping config, and navigation happens before
                    // the click is tracked.
                    navigator.navigate(urlMappingFeatureConfig.first().privacyPolicy)
                    trackingDealer.trackEvent(ClickEvent("pushNotifications_settings_moreInformation_openedText_legalLink"))
                }
            }

            PushSettingsContract.Event.OnMoreInformationClicked -> {
                // Only tracked, with no state change.
                trackingDealer.trackEvent(ClickEvent("pushNotifications_settings_moreInformation"))
            }
        }.let { /* force exhaust */ }
    }
}
