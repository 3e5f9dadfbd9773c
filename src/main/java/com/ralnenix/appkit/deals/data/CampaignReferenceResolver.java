package com.ralnenix.appkit.deals.data;

import com.ralnenix.appkit.OGAppKitSdkKt$$ExternalSyntheticLambda1;
import com.ralnenix.appkit.deals.model.Campaign;
import com.ralnenix.appkit.deals.references.ReferenceResolvingJsonTransformationSerializer;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

/**
 * Deserializes a single campaign, resolving references in the JSON before decoding it.
 */
public final class CampaignReferenceResolver extends ReferenceResolvingJsonTransformationSerializer {
    /**
     * Plain campaign serializer, so a malformed campaign fails decoding instead of being skipped.
     */
    public static final CampaignReferenceResolver INSTANCE = new CampaignReferenceResolver(Campaign.Companion_2.serializer(), new OGAppKitSdkKt$$ExternalSyntheticLambda1(21));

    public CampaignReferenceResolver(KSerializer serializer, Function2 function2) {
        super(serializer, function2);
    }
}
