/*
 * Defines the contract for a five-step bra fitting guide: the states the screen can be in, the
 * events it can send, and the one-off effects it can emit. A State is Loading, one of the numbered
 * Steps, or an Error that keeps the state it replaced. Each Step carries only the data its own
 * page needs, plus its position in the sequence.
 */
package com.ralnenix.blossom.brafittingguide.ui

import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfig
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.ui.components.error.ErrorType

interface BraFittingGuideContract {
    sealed interface State {
        data object Loading : State

        /**
         * Each Step exposes number, its position in the guide. The defaults run from 1 for size
         * selection to 5 for the recommendation, and copy() keeps them unless a number is passed
         * explicitly.
         */
        sealed interface Step: State {
            val number: Int

            data class SizeSelection(
                val underBustSize: String,
                val cupSize: String,
                val bfgConfig: BraFittingGuideConfig,
                override val number: Int = 1
            ) : Step

            data class UnderBustFit(
                val fit: BraFit,
                override val number: Int = 2
            ) : Step

            data class CupFit(
                val fit: BraFit,
                override val number: Int = 3
            ) : Step

            /**
             * Holds both the selected category and the full list of choices, with isLoading as a
             * separate flag inside the same step.
             */
            data class Category(
                val category: BraCategory,
                val categories: List<BraCategory>,
                val isLoading: Boolean,
                override val number: Int = 4
            ) : Step

            data class Recommendation(
                val recommendation: BraFittingRecommendation,
                val storeFinderEnabled: Boolean,
                override val number: Int = 5
            ) : Step
        }

        /**
         * previousState is typed as State, so it can hold any state, including Loading or another
         * Error.
         */
        data class Error(
            val previousState: State,
            val type: ErrorType,
        ) : State
    }

    /**
     * Tags a LoadUrl event with the kind of link being opened.
     */
    enum class LoadType {
        Inspiration, Recommendation
    }

    sealed interface Event {
        data object Next : Event
        data object Back : Event
        data object Close : Event
        data object InfoClick : Event
        data object StoreFinder: Event

        data object MeasureButtonClick : Event

        data class Retry(val shouldDelayLoading: Boolean) : Event
        data class UnderBustSizeChange(val newValue: Int) : Event
        data class UnderBustFitChange(val newFit: BraFit) : Event
        data class CupSizeChange(val newValue: String) : Event
        data class CupFitChange(val newFit: BraFit) : Event
        data class CategoryChange(val newCategory: BraCategory) : Event
        data class LoadUrl(val url: String, val type: LoadType) : Event
        data class AnnounceTitleForA11y(val title: String) : Event
        /**
         * Carries the whole Step, so both its number and its data are available for the
         * announcement.
         */
        data class AnnounceStepForA11y(val step: State.Step) : Event
    }

    /**
     * Close is the only Effect. It is a separate type from the Event of the same name.
     */
    sealed interface Effect {
        data object Close : Effect
    }
}
