/*
 * Serializable tab identifier paired with a flag for hiding search.
 */
package com.ralnenix.ogkit.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TabContext(
    val tabId: String,
    val hideSearch: Boolean
)
