/*
 * The deals screen's contract as three sealed hierarchies that the UI and the view model share.
 * Event values travel from the screen to the view model, State is what the screen draws, and
 * Effect carries one-time actions that the screen performs. A `when` over any of these types must
 * cover every case, so adding a case needs matching changes wherever they are handled.
 */
package com.ralnenix.blossom.deals.ui

import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.appkit.deals.model.Campaign as CampaignModel

/**
 * Events, states and one-shot effects of the deals screen, as [DealsViewModel] handles them.
 */
interface DealsContract {
    /**
     * Input from the screen; each case is a user action or a lifecycle step that the view model
     * reacts to.
     */
    sealed interface Event {
        data object BackClick : Event
        data class DealSelected(val deal: Deal) : Event
        data object FinishGame : Event
        data class AccessibilityOptionClick(val hasMotion: Boolean) : Event
        data object FinishOnboarding : Event
        data class Refresh(val shouldDelayLoading: Boolean) : Event
        data class LegalClick(val deal: Deal) : Event
        data object LegalClose : Event
        data class LegalLink(val link: String) : Event
        data class CopyToClipboard(val code: String) : Event
        data object Swipe : Event
        data class MotionOptionChange(val newMotionState: Boolean) : Event
        data object HideA11yBottomSheet : Event
    }

    /**
     * Exactly one of these is shown at a time: loading, an error of the given type, or the loaded
     * campaign.
     */
    sealed interface State {
        data object Loading : State
        data class Error(val type: ErrorType) : State
        /**
         * The loaded campaign together with flags for which parts of the screen are visible; the
         * two legal fields default to null.
         */
        data class Campaign(
            val campaign: CampaignModel,
            val shouldShowVideo: Boolean,
            val shouldShowOnboarding: Boolean,
            val shouldShowOverview: Boolean,
            val showA11yBottomSheet: Boolean,
            val motionEnabled: Boolean,
            val showLegalSheet: String? = null,
            val legalHeader: String? = null,
        ) : State
    }

    /**
     * One-time actions for the screen to run, such as leaving the screen, copying a code or
     * showing a toast.
     */
    sealed interface Effect {
        data object NavigateBack : Effect
        data class CopyToClipboard(val code: String) : Effect
        data class ShowToast(val code: String) : Effect
    }
}
