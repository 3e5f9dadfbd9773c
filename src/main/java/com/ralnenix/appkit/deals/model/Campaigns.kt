package com.ralnenix.appkit.deals.model

import kotlinx.serialization.Serializable

/**
 * Representation of the campaign data.
 *
 * @property items used for deserializing the campaign data.
 */
@Serializable
internal data class Campaigns(
    @Serializable(with = CampaignsReferenceResolver::class)
    val items: List<Campaign>,
)
