/*
 * Decides whether the push opt-in banner is shown and handles its events. On creation it reads the
 * current opt-in state and the stored banner state once, then sets bannerVisibility and moves the
 * screen state from Loading to Success. onEvent handles toggle, dismiss and permission-result
 * events: it calls the opt-in repository, records dismissals in the data source and sends tracking
 * events. requestPushPermission in Success is raised only when enabling push lacks the system
 * permission, and it is cleared when the permission result arrives.
 */
package com.ralnenix.blossom.push.pushoptinbanner

import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.push.PushOptInBannerFeatureConfig
import com.ralnenix.blossom.push.pushoptinbanner.data.PushOptInBannerDataSource
import com.ralnenix.ogkit.push.data.OptInChangeResult
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PushOptInBannerViewModel(
    private val config: StateFlow<PushOptInBannerFeatureConfig>,
    private val pushOptInRepository: PushOptInRepository,
    private val tracker: OGTracking,
    private val bannerDataSource: PushOptInBannerDataSource,
) : BaseViewModel<PushOptInContract.State, Unit>(PushOptInContract.State.Loading) {

    /**
     * Starts false, so the banner stays hidden until the init check has finished.
     */
    private val _bannerVisibility = MutableStateFlow(false)
    val bannerVisibility = _bannerVisibility.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                // Only the first emission is read, so later opt-in changes do not run this check
                // again.
                val pushOptIn = pushOptInRepository.pushOptInFlow.first()

                if (pushOptIn.combinedOptInState) {
                    setBannerVisibilityAndSuccessState(false)
                    return@launch
                }

                val state = bannerDataSource.bannerState.first()
                // The data source decides from the stored banner state and the configured
                // showAfterDays, and config.value is read only once here.
                if (bannerDataSource.shouldShowBanner(state, config.value.showAfterDays)) {
                    setBannerVisibilityAndSuccessState(true)
                    tracker.track(com.ralnenix.appkit.tracking.event.View.Overlay.PushPromotionLayerInbox)
                } else setBannerVisibilityAndSuccessState(false)
            } catch (e: Exception) {
                Timber.e(e)
                setBannerVisibilityAndSuccessState(false)
            }
        }
    }

    private fun setBannerVisibilityAndSuccessState(visibility: Boolean) {
        _bannerVisibility.value = visibility
        // Replaces the state with a fresh Success, which also clears requestPushPermission.
        updateState { PushOptInContract.State.Success() }
    }

    private fun hideBanner(userInitiated: Boolean) {
        viewModelScope.launch {
            // A dismissal is recorded on every hide, including after opting in or out, not only
            // when the user closes the banner.
            bannerDataSource.recordBannerDismissal()
            setBannerVisibilityAndSuccessState(false)

            // Only a user close is tracked, because hides that follow a toggle or a permission
            // result already have their own events.
            if (userInitiated) {
                tracker.track(Interaction.PPLCloseInbox)
            }
        }
    }

    fun onEvent(event: PushOptInContract.Event) {
        when (event) {
            is PushOptInContract.Event.TogglePushNotifications -> {
                viewModelScope.launch {
                    val result = pushOptInRepository.setPushOptInState(event.newOptInState)

                    if (event.newOptInState) {
                        tracker.track(Interaction.PPLConfirmInbox)

                        // Only a missing system permission keeps the banner open, and any other
                        // result hides it.
                        when (result) {
                            OptInChangeResult.SYSTEM_PERMISSION_MISSING -> {
                                // The flag is set only from Success, and a Loading state is left
                                // unchanged.
                                updateState {
                                    (this as? PushOptInContract.State.Success)?.copy(requestPushPermission = true) ?: this
                                }
                            }
                            else -> hideBanner(userInitiated = false)
                        }
                    } else {
                        hideBanner(userInitiated = false)
                    }
                }
            }
            is PushOptInContract.Event.DismissBanner -> {
                hideBanner(userInitiated = true)
            }
            is PushOptInContract.Event.PushPermissionRequested -> {
                if (event.didShowSystemDialog) {
                    val didGrantPermission = event.didGrantPermission
                    tracker.track(com.ralnenix.appkit.tracking.event.View.Overlay.PushSystemDialogInbox)

                    // A null didGrantPermission sends neither a confirm nor a close event.
                    val trackingEvent = when (didGrantPermission) {
                        true -> Interaction.PushSystemConfirmInbox
                        false -> Interaction.PushSystemCloseInbox
                        else -> null
                    }
                    if (trackingEvent != null) tracker.track(trackingEvent)
                }

                updateState {
                    (this as? PushOptInContract.State.Success)?.copy(requestPushPermission = false) ?: this // reset
                }
                // The banner is hidden after any permission result, whether or not the system
                // dialog was shown or permission was granted.
                hideBanner(userInitiated = false)
            }
        }
    }

}
