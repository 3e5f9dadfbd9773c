/*
 * Runs a multi-step guide screen. It holds one state at a time: Loading, one of the Step subtypes,
 * or an Error that wraps the state it failed from. onEvent is the single entry point, and Next,
 * Back and Retry move between states while selection events only write to the repository. The
 * repository's progress flow, collected in init, copies those selections into whichever step is
 * current, so stored progress is what the screen shows. Config and recommendation results arrive
 * as Either values, tracking accompanies most user actions, and accessibility announcements
 * accompany step changes, failures and successful retries.
 */
package com.ralnenix.blossom.brafittingguide.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.util.toBlossomErrorType
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.navigation.ExternalNavigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.base.util.absoluteUri
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The screen starts in Loading. The two configuration flows are turned into StateFlows below, so
 * event handlers can read their current value without suspending.
 */
class BraFittingGuideViewModel(
    private val braFittingGuideRepository: BraFittingGuideRepository,
    private val navigator: Navigator,
    braFittingGuideFeatureConfigurationFlow: Flow<BraFittingGuideFeatureConfiguration>,
    baseUrlFeatureConfigurationFlow: Flow<BaseUrlFeatureConfiguration>,
    private val braFittingStoreFinderAction: BraFittingStoreFinderAction,
    private val ogTracking: OGTracking,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n
) : BaseViewModel<BraFittingGuideContract.State, BraFittingGuideContract.Effect>(BraFittingGuideContract.State.Loading) {

    /**
     * Eager sharing starts collecting as soon as the view model exists, so doNext and doBack can
     * read the latest selection from .value. Until the repository emits, the value is
     * SelectionProgress.uninitialized.
     */
    private val currentSelectedProgress = braFittingGuideRepository.getBfgSelectionProgress()
        .stateIn(viewModelScope, SharingStarted.Eagerly, SelectionProgress.uninitialized)

    /**
     * Same name as the constructor parameter. Until the source flow emits, this holds a
     * default-constructed configuration, so a measure URL read early comes from that default.
     */
    private val braFittingGuideFeatureConfigurationFlow = braFittingGuideFeatureConfigurationFlow
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BraFittingGuideFeatureConfiguration()
        )

    /**
     * Read by onMeasureButtonClick and by the LoadUrl event to prefix relative URLs with the web
     * base, falling back to a default-constructed configuration until the flow emits.
     */
    private val baseUrlFeatureConfigurationFlow = baseUrlFeatureConfigurationFlow
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BaseUrlFeatureConfiguration()
        )

    init {
        viewModelScope.launch {
            // A StateFlow gives a new collector its current value at once, so the first progress
            // seen here can still be the uninitialized one. That first value, arriving while
            // Loading, builds the first step from config. Later values only patch the field the
            // current step shows. Error and Recommendation fall to else and stay unchanged until a
            // step is rebuilt.
            currentSelectedProgress.collect { progress ->
                val newState = when (val currentState = state.value) {
                    is BraFittingGuideContract.State.Loading -> {
                        // A failure here wraps Loading as the previous state, which is what makes
                        // doRetry refetch config and doBack close the screen.
                        when (val config = braFittingGuideRepository.getConfig(false)) {
                            is Either.Success -> BraFittingGuideContract.State.Step.SizeSelection(
                                underBustSize = progress.underbustSize,
                                cupSize = progress.cupSize,
                                bfgConfig = config.value
                            )

                            is Either.Error -> createErrorState(config.error, currentState)
                        }
                    }

                    is BraFittingGuideContract.State.Step.SizeSelection -> currentState.copy(
                        underBustSize = progress.underbustSize,
                        cupSize = progress.cupSize
                    )

                    is BraFittingGuideContract.State.Step.UnderBustFit -> currentState.copy(
                        fit = progress.underbustFit
                    )

                    is BraFittingGuideContract.State.Step.CupFit -> currentState.copy(
                        fit = progress.cupFit
                    )

                    is BraFittingGuideContract.State.Step.Category -> currentState.copy(
                        category = progress.category
                    )

                    else -> currentState
                }
                updateState { newState }
            }
        }
    }

    /**
     * Recommendation announces the result title followed by the recommended underbust and cup
     * sizes. Every other step announces its position through a template, with step.number as the
     * current step and the total fixed at 4.
     */
    private fun announceStepForA11y(step: BraFittingGuideContract.State.Step) {
        if (step is BraFittingGuideContract.State.Step.Recommendation) {
            accessibilityAnnouncer.announceForAccessibility(
                "${l10n.resolve("bfg.outcome.result.title")} ${step.recommendation.underbustSize} ${step.recommendation.cupSize}"
            )
        } else {
            accessibilityAnnouncer.announceForAccessibility(
                l10n.resolve("bfg.page.title.accessibility", "currentStep" to step.number.toString(), "totalStep" to "4")
            )
        }
    }

    /**
     * The error wraps the state passed in, not necessarily state.value, so Back and Retry know
     * where the failure happened. For example, a failed recommendation request from Category
     * yields Error(previousState = Category).
     */
    private fun createErrorState(error: OGKitError, state: BraFittingGuideContract.State) :  BraFittingGuideContract.State.Error {
        Timber.e(error.throwable)
        accessibilityAnnouncer.announceForAccessibility(l10n.resolve("bfg.error.title"))
        return BraFittingGuideContract.State.Error(state, error.toBlossomErrorType())
    }

    /**
     * The Close effect is always emitted. The close interaction is tracked only from a Step, so
     * closing from Loading or Error sends no tracking.
     */
    private fun doClose() {
        triggerEffect(BraFittingGuideContract.Effect.Close)
        val currentState = state.value
        if (currentState is BraFittingGuideContract.State.Step) {
            ogTracking.track(Interaction.BraFittingGuideClose(currentState.number))
        }
    }

    /**
     * Tracks which kind of finish link was used, then navigates. The caller in onEvent has already
     * prefixed the web base URL.
     */
    private fun doLoadUrl(url: String, type: BraFittingGuideContract.LoadType) {
        when (type) {
            BraFittingGuideContract.LoadType.Inspiration -> ogTracking.track(Interaction.BraFittingGuideFinishInspiration)
            BraFittingGuideContract.LoadType.Recommendation -> ogTracking.track(Interaction.BraFittingGuideFinishProducts)
        }
        navigator.navigate(url)
    }

    /**
     * Back rebuilds the earlier step from currentSelectedProgress and fresh config instead of
     * reusing old state objects. Config is fetched before every Back, even for transitions that
     * ignore it, and a config failure turns whatever state is current into an Error.
     */
    private fun doBack() {
        viewModelScope.launch {
            when (val config = braFittingGuideRepository.getConfig(false)) {
                is Either.Success -> {
                    val newState = when (val currentState = state.value) {
                        is BraFittingGuideContract.State.Step.SizeSelection -> {
                            doClose() // Close if on the first step
                            currentState
                        }

                        is BraFittingGuideContract.State.Step.UnderBustFit -> BraFittingGuideContract.State.Step.SizeSelection(
                            underBustSize = currentSelectedProgress.value.underbustSize,
                            cupSize = currentSelectedProgress.value.cupSize,
                            bfgConfig = config.value
                        )

                        is BraFittingGuideContract.State.Step.CupFit -> BraFittingGuideContract.State.Step.UnderBustFit(
                            fit = currentSelectedProgress.value.underbustFit
                        )

                        is BraFittingGuideContract.State.Step.Category -> BraFittingGuideContract.State.Step.CupFit(
                            fit = currentSelectedProgress.value.cupFit
                        )

                        is BraFittingGuideContract.State.Step.Recommendation -> BraFittingGuideContract.State.Step.Category(
                            category = currentSelectedProgress.value.category,
                            categories = config.value.categories,
                            isLoading = false
                        )

                        is BraFittingGuideContract.State.Error -> {
                            // A Category failure is rebuilt from current progress and config with
                            // isLoading cleared. Other stored steps are restored exactly as saved.
                            when (currentState.previousState) {
                                is BraFittingGuideContract.State.Step.Category -> BraFittingGuideContract.State.Step.Category(
                                    category = currentSelectedProgress.value.category,
                                    categories = config.value.categories,
                                    isLoading = false
                                )

                                is BraFittingGuideContract.State.Loading -> {
                                    doClose() // Close if the error happened before the first step
                                    // The state stays Error while the Close effect goes out.
                                    currentState
                                }

                                else -> currentState.previousState
                            }
                        }

                        is BraFittingGuideContract.State.Loading -> currentState
                    }
                    // Any Step result is announced, including one that did not change. Error
                    // states were already announced inside createErrorState.
                    if (newState is BraFittingGuideContract.State.Step) {
                        announceStepForA11y(newState)
                    }
                    updateState { newState }
                }

                is Either.Error -> updateState { createErrorState(config.error, state.value) }
            }
        }
    }

    /**
     * The state is captured once before launching, so the transition and the Continue tracking
     * both use the step being left.
     */
    private fun doNext() {
        val currentState = state.value
        if (currentState is BraFittingGuideContract.State.Step) {
            ogTracking.track(Interaction.BraFittingGuideContinue(currentState.number))
        }

        viewModelScope.launch {
            val newState = when (currentState) {
                is BraFittingGuideContract.State.Step.SizeSelection -> BraFittingGuideContract.State.Step.UnderBustFit(
                    fit = currentSelectedProgress.value.underbustFit
                )

                is BraFittingGuideContract.State.Step.UnderBustFit -> BraFittingGuideContract.State.Step.CupFit(
                    fit = currentSelectedProgress.value.cupFit
                )

                is BraFittingGuideContract.State.Step.CupFit -> {
                    // Config is needed here only for the list of categories offered on the next
                    // step.
                    when (val config = braFittingGuideRepository.getConfig(false)) {
                        is Either.Success -> BraFittingGuideContract.State.Step.Category(
                            category = currentSelectedProgress.value.category,
                            categories = config.value.categories,
                            isLoading = false
                        )

                        is Either.Error -> createErrorState(config.error, currentState)
                    }
                }

                is BraFittingGuideContract.State.Step.Category -> {
                    // The loading flag is shown while recommendations are requested. A failure
                    // wraps currentState as captured before this copy, not the loading copy.
                    updateState { currentState.copy(isLoading = true) }
                    when (val recommendations = braFittingGuideRepository.requestRecommendedBras()) {
                        is Either.Success -> BraFittingGuideContract.State.Step.Recommendation(
                            recommendation = recommendations.value,
                            storeFinderEnabled = braFittingStoreFinderAction.isEnabled.first()
                        )

                        is Either.Error -> createErrorState(recommendations.error, currentState)
                    }
                }

                else -> currentState
            }
            // Recommendation, Loading and Error fall to else. A Next on Recommendation therefore
            // re-announces that step unchanged.
            if (newState is BraFittingGuideContract.State.Step) {
                announceStepForA11y(newState)
            }
            updateState { newState }
        }
    }

    /**
     * When shouldDelayLoading is true, a one-second pause follows the loading state and precedes
     * the request.
     */
    private fun doRetry(shouldDelayLoading: Boolean) {
        viewModelScope.launch {
            // Retry is only meaningful from an error screen; a Retry that arrives while the state
            // is anything other than State.Error is ignored.
            val error = state.value as? BraFittingGuideContract.State.Error ?: return@launch

            // Only failures raised before the first step (Loading) or while fetching
            // recommendations (Category) can be retried; any other previous state is restored so
            // the user can continue from it.
            val newState = when (val errorState = error.previousState) {
                is BraFittingGuideContract.State.Loading -> {
                    // Showing Loading first gives the user visible feedback while config is
                    // refetched.
                    updateState { errorState }
                    if(shouldDelayLoading) {
                        delay(1000)
                    }
                    // On success the first step starts from the first underbust and cup sizes in
                    // the config, not from stored progress. Both first() calls throw if the config
                    // lists are empty.
                    when (val config = braFittingGuideRepository.getConfig(false)) {
                        is Either.Success -> {
                            accessibilityAnnouncer.announceForAccessibility(l10n.resolve("bfg.error.sreader.reset"))
                            BraFittingGuideContract.State.Step.SizeSelection(
                                underBustSize = config.value.underbustSizes.first().toString(),
                                cupSize = config.value.cupSizes.first(),
                                bfgConfig = config.value
                            )
                        }

                        is Either.Error -> createErrorState(config.error, error.previousState)
                    }
                }

                is BraFittingGuideContract.State.Step.Category -> {
                    // Category is shown in its loading form while recommendations are refetched. A
                    // failure wraps the original stored Category, not this loading copy.
                    updateState { errorState.copy(isLoading = true) }
                    if(shouldDelayLoading) {
                        delay(1000)
                    }
                    when (val recommendations = braFittingGuideRepository.requestRecommendedBras()) {
                        is Either.Success -> {
                            // The reset announcement is made only when the retry succeeds. A
                            // failure is announced instead by createErrorState.
                            accessibilityAnnouncer.announceForAccessibility(l10n.resolve("bfg.error.sreader.reset"))
                            BraFittingGuideContract.State.Step.Recommendation(
                                recommendation = recommendations.value,
                                storeFinderEnabled = braFittingStoreFinderAction.isEnabled.first()
                            )
                        }

                        is Either.Error -> createErrorState(recommendations.error, error.previousState)
                    }
                }

                else -> error.previousState
            }
            // One final update replaces the interim loading state set above.
            updateState { newState }
        }
    }

    /**
     * Tracking happens before the coroutine starts. The measure path from the feature config is
     * resolved against the web base URL with absoluteUri, and both values are read from their
     * StateFlows at the moment of the tap.
     */
    private fun onMeasureButtonClick() {
        ogTracking.track(Interaction.BraFittingGuideHelpSize)
        viewModelScope.launch {
            val measureUrl = braFittingGuideFeatureConfigurationFlow.value.measureUrl

            val absoluteUrl = baseUrlFeatureConfigurationFlow.value.web.absoluteUri(measureUrl)

            navigator.navigate(
                ExternalNavigation(absoluteUrl, true, false)
            )
        }
    }

    private fun onInfo() {
        val currentState = state.value
        if (currentState is BraFittingGuideContract.State.Step) {
            ogTracking.track(Interaction.BraFittingGuideInfo(currentState.number))
        }
    }

    /**
     * Suspends until the store finder URL flow yields its first value, then navigates to it.
     * Tracking is sent before the wait.
     */
    private suspend fun openStoreFinder() {
        ogTracking.track(Interaction.BraFittingGuideFinishStorefinder)
        val url = braFittingStoreFinderAction.url.first()
        navigator.navigate(url)
    }

    /**
     * Selection handlers only write to the repository. The change reaches the screen through the
     * progress collector in init.
     */
    private suspend fun onUnderbustSizeChange(underbustSize: String) {
        braFittingGuideRepository.updateBfgProgress(underbustSize = underbustSize)
    }

    private suspend fun onCupSizeChange(cupSize: String) {
        braFittingGuideRepository.updateBfgProgress(cupSize = cupSize)
    }

    private suspend fun onUnderBustFitChange(fit: BraFit) {
        braFittingGuideRepository.updateBfgProgress(underbustFit = fit)
    }

    private suspend fun onCupFitChange(fit: BraFit) {
        braFittingGuideRepository.updateBfgProgress(cupFit = fit)
    }

    private suspend fun onCategoryChange(category: BraCategory) {
        braFittingGuideRepository.updateBfgProgress(category = category)
    }

    /**
     * Every event runs in a new coroutine in viewModelScope. doNext, doBack, doRetry and
     * onMeasureButtonClick start their own coroutine and return at once, while the suspend
     * handlers run in this one. LoadUrl joins the web base and event.url by plain string
     * concatenation, unlike the absoluteUri resolution used for the measure link.
     */
    fun onEvent(event: BraFittingGuideContract.Event) {
        viewModelScope.launch {
            when (event) {
                is BraFittingGuideContract.Event.UnderBustSizeChange -> onUnderbustSizeChange(event.newValue.toString())
                is BraFittingGuideContract.Event.CupSizeChange -> onCupSizeChange(event.newValue)
                is BraFittingGuideContract.Event.UnderBustFitChange -> onUnderBustFitChange(event.newFit)
                is BraFittingGuideContract.Event.CupFitChange -> onCupFitChange(event.newFit)
                is BraFittingGuideContract.Event.CategoryChange -> onCategoryChange(event.newCategory)
                is BraFittingGuideContract.Event.Next -> doNext()
                is BraFittingGuideContract.Event.Back -> doBack()
                is BraFittingGuideContract.Event.MeasureButtonClick -> onMeasureButtonClick()
                is BraFittingGuideContract.Event.Retry -> doRetry(event.shouldDelayLoading)
                is BraFittingGuideContract.Event.Close -> doClose()
                is BraFittingGuideContract.Event.InfoClick -> onInfo()
                is BraFittingGuideContract.Event.LoadUrl -> doLoadUrl(
                    "${baseUrlFeatureConfigurationFlow.value.web}${event.url}",
                    event.type
                )

                is BraFittingGuideContract.Event.StoreFinder -> openStoreFinder()
                is BraFittingGuideContract.Event.AnnounceStepForA11y -> announceStepForA11y(event.step)
                is BraFittingGuideContract.Event.AnnounceTitleForA11y -> accessibilityAnnouncer.announceForAccessibility(event.title)
            }
        }
    }
}
