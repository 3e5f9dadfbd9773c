/*
 * Serializable record pairing an action with its conditions, optional precondition, id, invocation
 * limits and URL matchers.
 */
package com.ralnenix.blossom.coordinator.behavior

import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Decoding requires conditions, action and id; omitted fields default to null or an empty list.
 */
@Serializable
data class Behavior(
    val precondition: Precondition? = null,
    val conditions: List<Condition>,
    val action: Action,
    val id: String,
    val maxInvocations: Int? = null,
    val disabledUrls: List<UrlMatcher> = listOf(),
    val minutesBetweenInvocations: Int? = null,
)
