/*
 * Routes coordinator events to configured behaviors and enqueues the behaviors whose trigger
 * conditions are met. Events from the dispatcher are dropped while the config is disabled;
 * otherwise each event is handled in its own coroutine on the given scope. Every handler first
 * keeps only behaviors whose precondition holds against the push opt-in state. It then tests one
 * kind of condition against a counter value or a bridge call name, and hands each hit to the queue
 * with its index in the filtered list. The last screen view URL is shared state that suppresses
 * repeated views and blocks enqueueing of behaviors that exclude it.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.blossom.coordinator.behavior.Condition
import com.ralnenix.blossom.coordinator.behavior.Precondition
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.base.configuration.anyMatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class Coordinator(
    dispatcher: CoordinatorEventDispatcher,
    private val config: StateFlow<CoordinatorFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
    private val pushOptInRepository: PushOptInRepository,
    private val appStartCounter: AppStartCounter,
    private val screenViewCounter: ScreenViewCounter,
    private val behaviorQueue: BehaviorQueue
) {
    /**
     * Last screen view URL, which enqueueForExecution also reads, so app starts and bridge calls
     * respect a behavior's disabledUrls. It is null before the first screen view and after a view
     * with a null URL.
     */
    private var currentScreenViewUrl: String? = null

    init {
        dispatcher.events.onEach(::onEvent).launchIn(coroutineScope)
    }

    private fun onEvent(event: CoordinatorEvent) {
        // The enabled flag is read when the event arrives, not when the launched handler runs.
        if (!config.value.isEnabled) {
            // ignore incoming events while the feature is disabled
            return
        }

        // launch returns at once, so onEvent never waits for the handler to finish.
        coroutineScope.launch {
            when (event) {
                CoordinatorEvent.AppStart -> onAppStart()
                is CoordinatorEvent.ScreenView -> onScreenView(event.url)
                is CoordinatorEvent.WebBridgeCall -> onWebBridgeCall(event.name)
            }
        }
    }

    private suspend fun onAppStart() {
        // The new count becomes `it` below; for example, the third start yields 3, and every
        // AppStarts condition is tested with 3.
        appStartCounter.incrementCount().also { debugLog("onAppStart $it") }
            .let {
                config.value.behaviors.withPreconditionsFulfilled()
                    .forEachIndexed { i, behavior ->
                        behavior.conditions
                            .filterIsInstance<Condition.AppStarts>()
                            .any { condition ->
                                condition.isMet(it)
                            }
                            .also { conditionMet ->
                                if (!conditionMet) return@also

                                // i is the position in the precondition-filtered list, not in
                                // config.behaviors.
                                enqueueForExecution(behavior, i)
                            }
                    }
            }
    }

    private suspend fun onScreenView(url: String?) {
        // skip repeated screen views of the same URL
        if (url != null && url == currentScreenViewUrl) {
            return
        }
        // A null URL is never treated as a repeat, and storing it clears the previous URL, so a
        // later view of that URL is processed again.
        currentScreenViewUrl = url

        // Behaviors whose disabledUrls match this URL get neither a count increment nor a
        // condition check.
        config.value.behaviors.withPreconditionsFulfilled()
            .partition { url != null && url.anyMatch(it.disabledUrls) }
            .also { (excludesUrl, unaffectedBehaviors) ->
                if (excludesUrl.isNotEmpty()) {
                    debugLog("ignored behaviors that exclude URL $url: ${excludesUrl.map { it.id }}")
                }

                unaffectedBehaviors.forEachIndexed { i, behavior ->
                    screenViewCounter.incrementCount(behavior.id).also {
                        debugLog("onScreenView $it for behavior ${behavior.id} - $url")
                    }.also {
                        behavior.conditions
                            .filterIsInstance<Condition.ScreenViews>()
                            .any { condition ->
                                condition.isMet(it)
                            }
                            .also { conditionMet ->
                                if (!conditionMet) return@also

                                // i is the position within unaffectedBehaviors, after both
                                // filters.
                                enqueueForExecution(behavior, i)
                            }
                    }
                }
            }
    }

    private suspend fun onWebBridgeCall(name: String) {
        debugLog("onWebBridgeCall $name")
        config.value.behaviors.withPreconditionsFulfilled().forEachIndexed { i, behavior ->
            behavior.conditions
                .filterIsInstance<Condition.WebBridgeCall>()
                .any { condition ->
                    condition.isMet(name)
                }
                .also { conditionMet ->
                    if (!conditionMet) return@also

                    enqueueForExecution(behavior, i)
                }
        }
    }

    suspend fun enqueueForExecution(behavior: Behavior, i: Int) {
        // This URL check applies to all three event kinds before anything reaches the queue.
        if (currentScreenViewUrl != null && currentScreenViewUrl?.anyMatch(behavior.disabledUrls) == true) {
            // not enqueuing because it excludes the current URL
            debugLog("skipped enqueuing behavior ${behavior.id} because it excludes current URL $currentScreenViewUrl")
            return
        }

        behaviorQueue.enqueue(behavior, i)
    }

    suspend fun isFulfilled(precondition: Precondition?): Boolean = when (precondition) {
        // Each check suspends for the first value of the opt-in flow; PUSH_DISABLED is its
        // negation, and a missing precondition counts as fulfilled.
        Precondition.PUSH_ENABLED -> pushOptInRepository.pushOptInFlow.first().combinedOptInState
        Precondition.PUSH_DISABLED -> !pushOptInRepository.pushOptInFlow.first().combinedOptInState
        null -> true
    }

    /**
     * Keeps fulfilled behaviors in their original order and logs the ids of the dropped ones.
     */
    suspend fun List<Behavior>.withPreconditionsFulfilled() =
        partition { isFulfilled(it.precondition) }.also { (_, ignoredBehaviors) ->
            if (ignoredBehaviors.isNotEmpty()) {
                debugLog("ignored behaviors not fulfilling precondition: ${ignoredBehaviors.map { it.id }}")
            }
        }.first
}
