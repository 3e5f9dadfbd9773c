package com.ralnenix.blossom.coordinator

import kotlinx.serialization.Serializable

/**
 * Serializable root container mapping behavior identifiers to their invocation counters.
 */
@Serializable
internal data class BehaviorInvocationData(
    val invocations: Map<String, InvocationData> = emptyMap()
)
