/*
 * Wraps one Campaign so that decoding goes through the CampaignReferenceResolver serializer.
 */
package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.deals.model.Campaign
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ResolvedCampaign(
  @Serializable(with = CampaignReferenceResolver::class)
  val campaign: Campaign
)
