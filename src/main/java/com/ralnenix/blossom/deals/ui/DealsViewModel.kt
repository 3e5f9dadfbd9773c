/*
 * Drives a single deals campaign screen: it loads the campaign as a flow, picks which intro view
 * to show (video, onboarding or overview), and turns UI events into state changes, tracking calls,
 * navigation and one-off effects. The state starts as Loading and `refresh` moves it to Campaign
 * or Error. A collector started in `init` mirrors the stored motion options into two flows, which
 * are read whenever a Campaign state is built. Finishing onboarding and unlocking a code deal are
 * persisted in coroutines launched from the event handlers.
 */
package com.ralnenix.blossom.deals.ui

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.util.toBlossomErrorType
import com.ralnenix.blossom.deals.ui.banner.CodeDealDataStore
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import com.ralnenix.ogkit.navigation.navigate
import java.time.Clock
import com.ralnenix.ogkit.base.resilience.toOGKitError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import timber.log.Timber

class DealsViewModel(
    private val navigator: Navigator,
    private val campaignId: String,
    private val ogDeals: OGDeals,
    private val campaignDataStore: CampaignDataStore,
    private val ogTracking: OGTracking,
    private val codeDealDataStore: CodeDealDataStore,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val motionOptionsLocalDataSource: MotionOptionsLocalDataSource,
    private val l10n: OGL10n,
) :
    BaseViewModel<DealsContract.State, DealsContract.Effect>(DealsContract.State.Loading) {

    /**
     * Mirrors the stored bottom-sheet option and stays false until the first emission. It is read
     * only when AccessibilityOptionClick decides whether to show the accessibility bottom sheet.
     */
    private val shouldShowBottomSheet = MutableStateFlow<Boolean>(false)
    /**
     * Copied into the Campaign state only when `refresh` builds that state. Later emissions do not
     * change an existing Campaign state, which is updated only by MotionOptionChange.
     */
    private val motionEnabled = MutableStateFlow<Boolean>(true)
    /**
     * Holds the running refresh so that a new Refresh event can cancel the previous collection
     * before starting another.
     */
    private var fetchJob: Job? = null

    init {
        viewModelScope.launch {
            motionOptionsLocalDataSource.motionOptions.collect() { motionOptions ->
                shouldShowBottomSheet.value = motionOptions.shouldShowBottomSheet
                motionEnabled.value = motionOptions.motionEnabled
            }
        }
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The first load skips the delay and passes fromError = false, so no "page available"
            // announcement is made.
            refresh(shouldDelayLoading = false, fromError = false)
        }
    }

    private suspend fun refresh(shouldDelayLoading: Boolean, fromError: Boolean) {
        // switch from error back to loading
        updateState { if (this is DealsContract.State.Error) DealsContract.State.Loading else this }
        if (shouldDelayLoading) {
            delay(1000)
        }

        // `refresh` suspends for as long as this flow keeps emitting. Every emission rechecks the
        // stored onboarding flag and rebuilds the state.
        ogDeals.getCampaign(campaignId).collect { result ->
            val now = Clock.systemUTC().instant().let { Instant.fromEpochSeconds(it.epochSecond, it.nano) }
            val didShowOnboarding =
                campaignDataStore.didShowOnboarding(campaignId, now)
            Timber.d("Campaigns loaded: $result")

            when (result) {
                is Result.Failure -> {
                    val error = result.failure.toOGKitError()
                    updateState {
                        when (this) {
                            is DealsContract.State.Loading -> DealsContract.State.Error(error.toBlossomErrorType())
                            else -> this
                        }
                    }
                    // The announcement is made on every failure, even when the state is left
                    // unchanged.
                    accessibilityAnnouncer.announceForAccessibility(l10n.resolve("error.accessibility.pageIsNotReachable"))
                }

                is Result.Success -> {
                    val campaign = result.value
                    // When onboarding data is present, shouldShowOnboarding is false, so the last
                    // condition reduces to shouldShowOverview = !shouldShowVideo. For example, on
                    // a first visit without onboarding data the flags are video false, onboarding
                    // true and overview true. On a first visit with onboarding data they are true,
                    // false and false. After onboarding has been shown, only overview is true.
                    val shouldShowVideo = !didShowOnboarding &&
                            campaign.game.onboarding != null
                    val shouldShowOnboarding = !didShowOnboarding &&
                            campaign.game.onboarding == null
                    val shouldShowOverview = !(!didShowOnboarding &&
                            campaign.game.onboarding != null &&
                                    (shouldShowOnboarding && campaign.game is Campaign.Game.ScratchADeal).not())

                    // Every Refresh event passes fromError = true, so this announcement also
                    // happens after a refresh that did not start from an error.
                    if (fromError)
                    {
                        accessibilityAnnouncer.announceForAccessibility(l10n.resolve("error.accessibility.pageIsAvailable"))
                    }

                    // Replaces the whole state, so any open legal sheet or accessibility bottom
                    // sheet is dropped on each emission.
                    updateState {
                        DealsContract.State.Campaign(
                            campaign = campaign,
                            shouldShowVideo = shouldShowVideo,
                            shouldShowOnboarding = shouldShowOnboarding,
                            shouldShowOverview = shouldShowOverview,
                            showA11yBottomSheet = false,
                            motionEnabled = motionEnabled.value
                        )
                    }

                    // Exactly one screen view is tracked per emission, with the video taking
                    // priority over onboarding, and onboarding over the overview.
                    if (shouldShowVideo) {
                        ogTracking.track(View.Screen.DealsOnboardingVideo)
                    } else if (shouldShowOnboarding) {
                        ogTracking.track(View.Screen.DealsOnboarding)
                    } else if (shouldShowOverview) {
                        ogTracking.track(View.Screen.DealsOverview)
                    }
                }
            }
        }
    }

    fun onEvent(event: DealsContract.Event) {
        when (event) {
            is DealsContract.Event.BackClick -> {
                triggerEffect(DealsContract.Effect.NavigateBack)
            }
            is DealsContract.Event.DealSelected -> {

                ogTracking.track(
                    when (event.deal) {
                        is Deal.Product -> Interaction.DealsSelectProduct
                        is Deal.Voucher -> Interaction.DealsSelectVoucher
                        is Deal.Code -> Interaction.DealsSelectCode
                        is Deal.Promo -> Interaction.DealsSelectPromo
                    }
                )
                navigator.navigate(event.deal.url)
            }

            is DealsContract.Event.FinishGame -> {
                updateState {
                    when (this) {
                        is DealsContract.State.Campaign -> {
                            // Tracking and persistence happen only while a Campaign is shown.
                            // Events in any other state are ignored.
                            ogTracking.track(
                                when (campaign.game) {
                                    is Campaign.Game.ShakeADeal -> Interaction.DealsUnlockShake
                                    is Campaign.Game.ScratchADeal -> Interaction.DealsUnlockScratch
                                    is Campaign.Game.TapADeal -> Interaction.DealsUnlockTap
                                }
                            )

                            viewModelScope.launch {
                                // Only the first Code deal is unlocked. If the items are null or
                                // contain no code deal, nothing is unlocked, but onboarding
                                // completion is still stored.
                                campaign.deals.items?.filterIsInstance<Deal.Code>()?.firstOrNull()
                                    ?.let { topDeal ->
                                        codeDealDataStore.makeCodeDealAvailable(topDeal)
                                    }
                                campaignDataStore.onFinishOnboarding(campaignId)
                            }
                            // shouldShowVideo is left as it is here, whereas FinishOnboarding
                            // clears it.
                            copy(shouldShowOnboarding = false, shouldShowOverview = true)
                        }
                        else -> this
                    }
                }
            }
            is DealsContract.Event.AccessibilityOptionClick -> {
                val hasMotion = event.hasMotion
                updateState {
                    when (this) {
                        is DealsContract.State.Campaign -> {
                            viewModelScope.launch {
                                // Performs the same unlock and persistence as FinishGame, but
                                // without tracking a game unlock.
                                campaign.deals.items?.filterIsInstance<Deal.Code>()?.firstOrNull()
                                    ?.let { topDeal ->
                                        codeDealDataStore.makeCodeDealAvailable(topDeal)
                                    }
                                campaignDataStore.onFinishOnboarding(campaignId)
                            }
                            // The bottom sheet opens only when the event reports motion and the
                            // stored option allows the sheet.
                            copy(
                                shouldShowOnboarding = false,
                                shouldShowOverview = true,
                                showA11yBottomSheet = hasMotion && shouldShowBottomSheet.value
                            )
                        }
                        else -> this
                    }
                }
            }
            is DealsContract.Event.FinishOnboarding -> {
                // Changes only the UI flags. Nothing is persisted, so the stored onboarding flag
                // is still unset after this event.
                updateState {
                    when (this) {
                        is DealsContract.State.Campaign -> copy(
                            shouldShowVideo = false,
                            shouldShowOnboarding = false,
                            shouldShowOverview = true
                        )
                        else -> this
                    }
                }
            }
            is DealsContract.Event.Refresh -> {
                // Cancelling first keeps two collections of the campaign flow from writing state
                // at the same time.
                fetchJob?.cancel()
                fetchJob = viewModelScope.launch {
                    refresh(shouldDelayLoading = event.shouldDelayLoading, fromError = true)
                }
            }
            is DealsContract.Event.LegalClick -> {
                val deal = event.deal
                updateState {
                    when (this) {
                        is DealsContract.State.Campaign -> {
                            // A deal without legal text sets showLegalSheet to null, which leaves
                            // the sheet closed.
                            copy(
                                showLegalSheet = deal.legalText?.value,
                                legalHeader = deal.legalHeader?.value
                            )
                        }
                        else -> this
                    }
                }
            }

            is DealsContract.Event.LegalClose -> {
                updateState {
                    when (this) {
                        is DealsContract.State.Campaign -> copy(showLegalSheet = null)
                        else -> this
                    }
                }
            }

            is DealsContract.Event.LegalLink -> {
                navigator.navigate(event.link)
            }

            is DealsContract.Event.CopyToClipboard -> {
                val code = event.code
                ogTracking.track(Interaction.DealsCopyCodeOverview)
                triggerEffect(DealsContract.Effect.CopyToClipboard(code))
                // Below API 33 a toast confirms the copy. From API 33 on, Android shows its own
                // clipboard confirmation.
                if (Build.VERSION.SDK_INT < 33) {
                    triggerEffect(DealsContract.Effect.ShowToast(code))
                }
            }
            is DealsContract.Event.Swipe -> {
                ogTracking.track(Interaction.DealsSwipe)
            }

            is DealsContract.Event.MotionOptionChange -> {
                viewModelScope.launch {
                    // The option is stored first, and then the shown flag is inverted rather than
                    // set to event.newMotionState. The two stay in step only if the event always
                    // carries the opposite of the current value.
                    motionOptionsLocalDataSource.updateMotionOption(event.newMotionState)
                    updateState {
                        when (this) {
                            is DealsContract.State.Campaign -> {
                                copy(motionEnabled = !this.motionEnabled)
                            }

                            else -> this
                        }
                    }
                }
            }

            is DealsContract.Event.HideA11yBottomSheet -> {
                viewModelScope.launch {
                    // The stored visibility option is updated before the sheet is hidden, which
                    // the collector then mirrors into shouldShowBottomSheet.
                    motionOptionsLocalDataSource.updateBottomSheetVisibility()
                    updateState {
                        when (this) {
                            is DealsContract.State.Campaign -> {
                                copy(showA11yBottomSheet = false)
                            }

                            else -> this
                        }
                    }
                }
            }
        }
    }
}
