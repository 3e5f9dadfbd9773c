package com.ralnenix.appkit.xadeal.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Per campaign, each available voucher quantity maps to an Amount, stored with one timestamp.
 */
@Serializable
internal data class LocalCampaignsHolder(
    val timestamp: Instant,
    val campaigns: Map<CampaignId, Map<AvailableVoucherQuantity, Amount>>,
)

/** Key of a campaign, as in [Campaign.id]. */
internal typealias CampaignId = String

/** A voucher quantity still available in a campaign. */
internal typealias AvailableVoucherQuantity = Int

/** How many vouchers of that quantity are held. */
internal typealias Amount = Int
