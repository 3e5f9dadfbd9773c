package com.ralnenix.appkit.deals.model;

import com.ralnenix.appkit.OGAppKitSdkKt$$ExternalSyntheticLambda1;
import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer;
import com.ralnenix.kotlinx.serialization.LossySerializer;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

/**
 * A reference resolver for {@link Campaign} object references
 */
public final class CampaignsReferenceResolver extends ReferenceResolvingJsonTransformationSerializer {
    /**
     * LossySerializer wraps the campaign serializer, so decoding a list can tolerate bad entries
     * that a single campaign resolver would reject.
     */
    public static final CampaignsReferenceResolver INSTANCE = new CampaignsReferenceResolver(new LossySerializer(Campaign.Companion_2.serializer(), 2), new OGAppKitSdkKt$$ExternalSyntheticLambda1(22));

    public CampaignsReferenceResolver(KSerializer serializer, Function2 function2) {
        super(serializer, function2);
    }
}
