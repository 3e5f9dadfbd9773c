/*
 * Serializable wrapper that holds the list of campaigns under the key campaigns.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Campaigns(
    val campaigns: List<Campaign>,
)
