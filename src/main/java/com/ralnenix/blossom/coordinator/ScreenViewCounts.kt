/*
 * Holds a serializable map from string keys to integer counts, which defaults to empty.
 */
package com.ralnenix.blossom.coordinator

import kotlinx.serialization.Serializable

@Serializable
data class ScreenViewCounts(val screenViewCounts: Map<String, Int> = emptyMap())
