package com.ralnenix.blossom.coordinator

import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

/**
 * Configuration for the coordinator feature.
 *
 * @param debounceMs The debounce time in milliseconds.
 * @param behaviors The behaviors of the coordinator.
 * @param isEnabled Whether this feature is enabled.
 * @param identifier Identifier of this feature configuration.
 */
@Serializable
data class CoordinatorFeatureConfiguration(
    val debounceMs: Long = 500L,
    val behaviors: List<Behavior> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "coordinator",
) : FeatureConfiguration
