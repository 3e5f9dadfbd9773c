package com.ralnenix.blossom.coordinator

import androidx.datastore.core.DataStore
import java.time.Clock
import kotlinx.coroutines.flow.first

/**
 * Tracks invocation counts and last execution timestamps for individual behaviors.
 *
 * Data is persisted in a dedicated [androidx.datastore.core.DataStore] and updated atomically via
 * [DataStore.updateData].
 *
 * @param dataStore Backing data store containing [BehaviorInvocationData].
 * @param clock Clock used to obtain current time.
 *
 * @see InvocationData
 * @see BehaviorInvocationData
 */
internal class BehaviorInvocationsCounter(
    private val dataStore: DataStore<BehaviorInvocationData>,
    internal val clock: Clock = Clock.systemUTC()
) {

    /**
     * Loads the invocation data for a given [behaviorId].
     *
     * @param behaviorId Identifier of the behavior.
     * @return Retrieved [InvocationData] or a default instance if none present.
     *
     * @see InvocationData
     */
    suspend fun getInvocationData(behaviorId: String): InvocationData =
        dataStore.data.first().invocations.getOrDefault(behaviorId, InvocationData())

    /**
     * Atomically increments invocation data for the specified behavior.
     *
     * @param behaviorId Identifier of the behavior.
     * @return Updated [InvocationData] after increment.
     *
     * @see InvocationData
     */
    suspend fun trackInvocation(behaviorId: String): InvocationData =
        dataStore.updateData { data ->
            val existing = data.invocations.getOrDefault(behaviorId, InvocationData())
            // A missing entry starts from the default InvocationData, so the first call stores
            // that default count plus one. The timestamp comes from the injected clock, not the
            // system time.
            val updated = InvocationData(
                count = existing.count + 1,
                lastInvocation = clock.millis()
            )
            // Map plus a pair returns a new map that replaces this behavior's entry and keeps
            // every other one. DataStore needs a new instance here rather than a mutated one.
            BehaviorInvocationData(data.invocations + ((behaviorId to (updated))))
        }.invocations.getOrDefault(behaviorId, InvocationData())
}
