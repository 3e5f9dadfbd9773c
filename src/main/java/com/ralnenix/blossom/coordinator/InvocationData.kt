package com.ralnenix.blossom.coordinator

import kotlinx.serialization.Serializable

/**
 * Internal representation of an invocation count for a specific [Behavior]
 *
 * @property count Number of times the [Behavior] was viewed
 * @property lastInvocation Timestamp of last invocation
 */
@Serializable
internal data class InvocationData(
    val count: Int = 0,
    val lastInvocation: Long = 0
)
