/*
 * Runs the push opt-in prompt: it keeps the screen state, emits the dismiss effect and tracks each
 * user choice. In init it mirrors the push feature configuration into the state and tracks the
 * prompt view. updatePushOptIn writes the choice to the repository. If the system permission is
 * missing, it raises the request flag, and the screen later reports back through
 * onPermissionResult, which clears the flag and dismisses. Every tracking call goes through
 * trackEvent, so each event carries the origin derived from the navigation type.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.data.OptInChangeResult
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class PushOptInViewModel(
    private val pushOptInRepository: PushOptInRepository,
    private val navigator: Navigator,
    private val trackingDealer: TrackingDealer,
    type: PushOptInNavArgs.Type,
    private val urlMappingFeatureConfig: Flow<UrlMappingFeatureConfig>,
    pushFeatureConfig: Flow<PushFeatureConfiguration>,
    private val pushPromoFeature: Flow<PushPromotionFeatureConfiguration>,
) : BaseViewModel<PushOptInContract.State, PushOptInContract.Effect>(PushOptInContract.State(false, false, true)) {

    /**
     * Worked out once from the navigation type, for example CheckoutPush gives
     * "orderConfirmation", while Custom passes its own origin string through. It must stay
     * declared above init, because init already calls trackEvent, which reads it.
     */
    private val originValue = when (type) {
        PushOptInNavArgs.Type.PrePush -> "appStart"
        PushOptInNavArgs.Type.CheckoutPush -> "orderConfirmation"
        PushOptInNavArgs.Type.ReavailabilityPush -> "reavailability"
        is PushOptInNavArgs.Type.Custom -> type.origin
    }

    init {
        viewModelScope.launch {
            // Runs for the lifetime of the view model; each new configuration overwrites both
            // flags, and copy keeps showSystemPermissionRequest as it is.
            pushFeatureConfig.collect { pushFeatureConfiguration ->
                updateState {
                    copy(
                        showDeliveryStatus = pushFeatureConfiguration.deliveryStatusItemEnabled,
                        showGoToSettingsDialog = pushFeatureConfiguration.showGoToSettingsDialog
                    )
                }
            }
        }
        // Runs right away in init, without waiting for the first configuration emitted by the
        // launched collector.
        trackEvent(ViewEvent("pushNotifications_prePush"))
    }

    // Adds the origin of the opt-in prompt to every tracked event.
    private fun trackEvent(event: TrackingEvent) {
        val originParam = mapOf("origin" to originValue)
        // The map plus lets the right side win, so an "origin" key already in the params is
        // replaced. Other event types go out unchanged, without an origin.
        val eventWithOrigin = when (event) {
            is GenericTrackingEvent -> GenericTrackingEvent(event.name, event.params + originParam)
            is ClickEvent -> ClickEvent(event.target, event.additionalParams + originParam)
            is ViewEvent -> ViewEvent(event.view, event.additionalParams + originParam)
            else -> event
        }
        trackingDealer.trackEvent(eventWithOrigin)
    }

    fun onLegalClicked() {
        viewModelScope.launch {
            // first() reads the current value of each flow and suspends until it emits. A blank
            // promotion URL, empty or whitespace only, falls back to the URL mapping, which is
            // read only then.
            val privacyPolicyUrl = pushPromoFeature.first().privacyUrl.ifBlank {
                urlMappingFeatureConfig.first().privacyPolicy
            }
            navigator.navigate(privacyPolicyUrl)
            trackEvent(ClickEvent("pushOptIn_legalLink"))
        }
    }

    /**
     * The answer to the system permission request: the request is cleared, the system prompt is
     * tracked as in the push settings (with this dialog's origin) and the dialog closes.
     */
    fun onPermissionResult(result: PushOptInContract.Event.OnPermissionResult) {
        // Cleared first so the screen stops composing the permission request.
        updateState { copy(showSystemPermissionRequest = false) }
        if (result.didShowSystemDialog) {
            trackEvent(ViewEvent("pushNotifications_systemPush"))
            // A null answer tracks only the system prompt view, with no yes or no click.
            when (result.didGrantPermission) {
                true -> trackEvent(ClickEvent("pushNotifications_systemPush_yes"))
                false -> trackEvent(ClickEvent("pushNotifications_systemPush_no"))
                null -> Unit
            }
        }
        triggerEffect(PushOptInContract.Effect.DismissDialog)
    }

    fun updatePushOptIn(optedIn: Boolean) {
        viewModelScope.launch {
            // Suspends until the repository answers; opting out writes to it as well, but its
            // result is used only on the opt-in path.
            val result = pushOptInRepository.setPushOptInState(optedIn)
            val effect = PushOptInContract.Effect.DismissDialog
            if (optedIn) {
                trackEvent(ClickEvent("pushNotifications_prePush_yes"))
                // A missing system permission keeps the dialog open and asks the system for it
                // (the screen composes the request while the flag is set); only SUCCESS dismisses
                // it right away.
                when (result) {
                    OptInChangeResult.SYSTEM_PERMISSION_MISSING -> updateState {
                        copy(showSystemPermissionRequest = true)
                    }
                    OptInChangeResult.SUCCESS -> triggerEffect(effect)
                }
            } else {
                trackEvent(ClickEvent("pushNotifications_prePush_no"))
                // Opting out always dismisses, whatever the repository returned.
                triggerEffect(effect)
            }
        }
    }
}
