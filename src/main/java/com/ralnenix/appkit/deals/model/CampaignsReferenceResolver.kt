package com.ralnenix.appkit.deals.model

import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer
import com.ralnenix.kotlinx.serialization.LossyNonNullListSerializer
import kotlinx.serialization.KSerializer

/**
 * A reference resolver for [Campaign] object references
 *
 * The lossy list serializer wraps the campaign serializer, so decoding a list can tolerate bad
 * entries that a single campaign resolver would reject. The type of a referenced object is the
 * first path element without one trailing "s".
 */
@Suppress("UNCHECKED_CAST")
internal object CampaignsReferenceResolver : ReferenceResolvingJsonTransformationSerializer<List<Campaign>>(
    LossyNonNullListSerializer(Campaign.serializer()) as KSerializer<List<Campaign>>,
    { _, path -> path.first().removeSuffix("s") },
)
