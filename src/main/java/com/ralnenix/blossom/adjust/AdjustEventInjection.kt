/*
 * Adds the partner and callback parameters of every contributor to an Adjust event.
 */
package com.ralnenix.blossom.adjust

import com.adjust.sdk.AdjustEvent
import com.ralnenix.ogkit.tracking.api.TrackingEvent

internal class AdjustEventInjection(private val contributors: List<ParameterContributor>) {

    internal fun injectCustomParameter(name: String, trackingEvent: TrackingEvent, adjustEvent: AdjustEvent) {
        // sortedBy with a constant key is a stable sort, so contributors keep their list order and
        // later ones add their keys after earlier ones.
        val parameters = contributors.sortedBy { 0 }
        for (parameter in parameters) {
            for ((key, value) in parameter.partnerParameter.entries) adjustEvent.addPartnerParameter(key, value)
            for ((key, value) in parameter.callbackParameter.entries) adjustEvent.addCallbackParameter(key, value)
        }
    }
}
