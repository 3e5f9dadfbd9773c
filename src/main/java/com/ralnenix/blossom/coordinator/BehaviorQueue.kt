package com.ralnenix.blossom.coordinator

import com.ralnenix.blossom.coordinator.behavior.Action
import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.ogkit.navigation.Navigator
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The [BehaviorQueue] executes all enqueued [Behavior]s after a debounce time, waiting for other [Behavior]s to get
 * enqueued. The [Behavior] with the highest priority is executed.
 * Before [Behavior] gets enqueued, it is checked whether the maximum number of executions for this [Behavior] is already
 * reached or if the minimum time between two executions of the [Behavior] is not elapsed.
 *
 */
internal class BehaviorQueue(
    internal val config: StateFlow<CoordinatorFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
    private val navigator: Navigator,
    internal val invocationsCounter: BehaviorInvocationsCounter,
    private val clock: Clock = Clock.systemUTC(),
) {

    companion object {

        @Deprecated("is needed for testing. should be removed as soon as Clock is used to track invocations")
        const val MINUTES_TO_MILLIS = 60 * 1000
    }

    private var queueJob: Job? = null

    internal data class EnqueuedBehavior(val behavior: Behavior, val priority: Int)

    internal val enqueuedBehaviors = mutableSetOf<EnqueuedBehavior>()

    /**
     * Enqueues the given [behavior]. The [behavior] is only enqueued if it can currently be executed, which is
     * evaluated by [maxInvocationsReached] and [needsToWaitBeforeNextInvocation].
     */
    suspend fun enqueue(behavior: Behavior, priority: Int) {
        if (maxInvocationsReached(behavior)) {
            debugLog("behavior ${behavior.id} is skipped because its maximum invocations are reached.")
            return
        }
        if (needsToWaitBeforeNextInvocation(behavior)) {
            debugLog("behavior ${behavior.id} is skipped because its time between invocations is not elapsed.")
            return
        }
        debugLog("behavior ${behavior.id} is enqueued.")
        enqueuedBehaviors.add(EnqueuedBehavior(behavior, priority))
        // Start execution queue which delays the execution for a few milliseconds, so that only the enqueued
        // [Behavior] with the lowest priority value gets executed.
        queueJob?.cancel()
        queueJob = coroutineScope.launch {
            delay(config.value.debounceMs)

            // Runs only after debounceMs passes with no further enqueue, since each enqueue
            // cancels the pending job. The lowest priority value wins; on ties the first one found
            // in set order is picked.
            val behaviorToExecute = enqueuedBehaviors.minByOrNull { it.priority } ?: return@launch
            debugLog("behavior ${behaviorToExecute.behavior.id} is executed.")

            // The invocation is counted before the action runs, so it still counts if execute
            // throws.
            invocationsCounter.trackInvocation(behaviorToExecute.behavior.id)
            execute(behaviorToExecute.behavior.action)

            // Every behavior in the set is dropped after one runs, so lower-ranked ones are never
            // run later. Equal behavior and priority pairs collapse to one entry in the set.
            enqueuedBehaviors.clear()
        }
    }

    suspend fun maxInvocationsReached(behavior: Behavior): Boolean {
        // A null limit means no cap.
        val maxInvocations = behavior.maxInvocations ?: return false
        val currentInvocations = invocationsCounter.getInvocationData(behavior.id).count
        // Returns true once the stored count is equal to or above the limit, e.g. a limit of 3
        // blocks the fourth call.
        return currentInvocations >= maxInvocations.toInt()
    }

    suspend fun needsToWaitBeforeNextInvocation(behavior: Behavior): Boolean {
        // A null interval means no waiting time.
        val minutesBetweenInvocations = behavior.minutesBetweenInvocations ?: return false
        val now = clock.millis()
        val lastInvocation = invocationsCounter.getInvocationData(behavior.id).lastInvocation
        // Example: with 5 minutes between invocations, 5 * 60000 = 300000 ms must pass since
        // lastInvocation.
        return (now) - lastInvocation < minutesBetweenInvocations * MINUTES_TO_MILLIS
    }

    private fun execute(action: Action) {
        when (action) {
            is Action.Navigation -> action.execute(navigator)
        }
    }
}
