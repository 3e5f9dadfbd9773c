/*
 * Turns the inbox's message list, push opt-in state and feature config into the screen state, and
 * turns user actions into navigation, opt-in changes and tracking events. The init block collects
 * a combine of the three flows and replaces the whole state on every emission. onEvent handles
 * clicks, the system permission dialog and resume, partly in coroutines. Both paths write the same
 * _state, so an emission from the combine overwrites any showSystemPermissionDialog flag set by an
 * event.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.data.OptInChangeResult
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The starting state is an empty inbox that shows the push opt-in. It stays on screen until the
 * combine below emits for the first time.
 */
internal class InboxOverviewViewModel(
    private val inboxRepository: InboxRepository,
    private val inboxNavigator: InboxNavigator,
    private val pushOptInRepository: PushOptInRepository,
    private val urlMappingFeatureConfig: Flow<UrlMappingFeatureConfig>,
    private val navigator: Navigator,
    private val trackingDealer: TrackingDealer,
    feature: Flow<InboxFeatureConfig>,
    private val deepLink: String?,
    private val accessibilityAnnouncer: AccessibilityAnnouncer
) : BaseViewModel<InboxOverviewContract.State, Unit>(
    InboxOverviewContract.State.EmptyInbox(showPushOptIn = true, showSystemPermissionDialog = false)
) {

    /**
     * A StateFlow always holds a value, so the combine below never waits on the feature flow. The
     * default InboxFeatureConfig applies until the flow emits.
     */
    private val inboxFeatureConfig = feature.stateIn(
        scope = viewModelScope,
        // with eager initialization the current feature value can be read at any time
        started = SharingStarted.Eagerly,
        initialValue = InboxFeatureConfig()
    )

    init {
        // The collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            val messagesFlow = inboxRepository.messages
            val pushOptedInFlow = pushOptInRepository.pushOptInFlow

            // The lambda runs again whenever any of the three sources emits. Each run sends
            // another ViewEvent, so tracking fires once per emission rather than once per visit.
            // The state it builds always has showSystemPermissionDialog = false.
            combine(messagesFlow, pushOptedInFlow, inboxFeatureConfig) { messages, pushOptState, config ->
                    if (messages.isNotEmpty()) {
                        trackingDealer.trackEvent(
                            ViewEvent(
                                "inbox",
                                listOfNotNull(deepLink?.let { "deeplinkUrl" to it }).toMap()
                            )
                        )
                        InboxOverviewContract.State.InboxWithMessages(messages = messages)
                    } else {
                        trackingDealer.trackEvent(
                            ViewEvent(
                                "inbox",
                                listOfNotNull(deepLink?.let { "deeplinkUrl" to it }, "type" to "empty").toMap()
                            )
                        )
                        InboxOverviewContract.State.EmptyInbox(
                            showPushOptIn = config.showPushOptInOnEmptyOverview && !pushOptState.combinedOptInState,
                            showSystemPermissionDialog = false,
                        )
                    }
                }.collect { pageState ->
                    _state.value = pageState
                }
        }
    }

    fun onEvent(event: InboxOverviewContract.Event) {
        when (event) {
            is InboxOverviewContract.Event.OnMessageClicked -> {
                val message = event.message
                val messageId = message.id

                // The navigation is built from the message id alone, with no deepLink. It goes
                // through inboxNavigator's own navigator, not the injected one.
                val navigation = inboxNavigator.getMessageNavigation(messageId = messageId)
                inboxNavigator.navigator.navigate(navigation)
                trackingDealer.trackEvent(
                    ClickEvent(
                        "inbox_overview_openMessage",
                        mapOf("message_id" to messageId)
                    )
                )
            }

            InboxOverviewContract.Event.OnDataPrivacyClicked -> {
                viewModelScope.launch {
                    // first() reads the current URL mapping config and suspends until that flow
                    // has emitted at least once.
                    navigator.navigate(urlMappingFeatureConfig.first().privacyPolicy)
                }
            }

            InboxOverviewContract.Event.OnEnableNotificationsClicked -> {
                viewModelScope.launch {
                    // Only SYSTEM_PERMISSION_MISSING changes state; every other result leaves it
                    // untouched.
                    val status = pushOptInRepository.setPushOptInState(true)
                    if (status == OptInChangeResult.SYSTEM_PERMISSION_MISSING) {
                        // The flag is set only while the inbox is empty, because the opt-in is
                        // offered only there. For InboxWithMessages the state is returned
                        // unchanged.
                        _state.update { state ->
                            when (state) {
                                is InboxOverviewContract.State.EmptyInbox -> state.copy(showSystemPermissionDialog = true)
                                else -> state
                            }
                        }
                    }
                }
            }

            is InboxOverviewContract.Event.OnSystemPermissionDialogDismissed -> {
                // Tracking happens only when the system dialog was actually shown. A dismissal
                // without it sends nothing.
                if (event.didShowSystemDialog) {
                    trackingDealer.trackEvent(
                        ViewEvent(
                            "pushNotifications_systemPush",
                            mapOf(
                                "origin" to "inbox_overview"
                            )
                        )
                    )
                    // didGrantPermission is a nullable Boolean. True and false each send their own
                    // click event, and null sends none.
                    when (event.didGrantPermission) {
                        true -> trackingDealer.trackEvent(
                            ClickEvent(
                                "pushNotifications_systemPush_yes",
                                mapOf(
                                    "origin" to "inbox_overview"
                                )
                            )
                        )

                        false -> trackingDealer.trackEvent(
                            ClickEvent(
                                "pushNotifications_systemPush_no",
                                mapOf(
                                    "origin" to "inbox_overview"
                                )
                            )
                        )

                        null -> {
                            // the permission hasn't been granted nor rejected
                        }
                    }
                }

                // The flag is cleared even when no dialog was shown, so the dialog is not
                // requested again for the same attempt.
                _state.update { state ->
                    when (state) {
                        is InboxOverviewContract.State.EmptyInbox -> state.copy(showSystemPermissionDialog = false)
                        else -> state
                    }
                }
            }

            is InboxOverviewContract.Event.OnResume -> {
                // announce the screen title on resume
                accessibilityAnnouncer.announceForAccessibility(event.title)
                // refresh the messages
                viewModelScope.launch {
                    // This starts a fetch and does not write state here. Screen state changes only
                    // through the combine collector in init.
                    inboxRepository.dataSource.fetchMessages()
                }
            }
        }
    }
}
