package com.ralnenix.appkit.deals.data

import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer

/**
 * Deserializes a single campaign, resolving references in the JSON before decoding it.
 *
 * Plain campaign serializer, so a malformed campaign fails decoding instead of being skipped.
 * The type of a referenced object is the first path element without one trailing "s", for
 * example "deals" becomes "deal".
 */
object CampaignReferenceResolver : ReferenceResolvingJsonTransformationSerializer<Campaign>(
    Campaign.serializer(),
    { _, path -> path.first().removeSuffix("s") },
)
