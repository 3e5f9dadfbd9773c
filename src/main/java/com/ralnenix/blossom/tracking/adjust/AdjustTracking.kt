/*
 * Adapts the appkit AdjustAnalytics interface onto an Adjust SDK instance, turning each call into
 * the matching SDK call; the instance defaults to the SDK's default one and can be replaced
 * through the constructor.
 */
package com.ralnenix.blossom.tracking.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustThirdPartySharing
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.appkit.tracking.services.adjust.AdjustEvent

class AdjustTracking(
    private val adjust: AdjustInstance = Adjust.getDefaultInstance()
) : AdjustAnalytics {

    override fun addGlobalPartnerParameter(key: String, value: String) {
        adjust.addGlobalPartnerParameter(key, value)
    }

    override fun clearAllGlobalPartnerParameters() {
        adjust.removeGlobalPartnerParameters()
    }

    override fun logEvent(event: AdjustEvent) {
        val adjustEvent = com.adjust.sdk.AdjustEvent(event.token).apply {
            // Revenue is set only when present, destructured into amount and currency.
            event.revenue?.let { (amount, currency) ->
                setRevenue(amount, currency)
            }
            for ((key, value) in event.partnerParameters) {
                // Parameter values are passed as strings, and null values stay null.
                addPartnerParameter(key, value?.toString())
            }
        }
        adjust.trackEvent(adjustEvent)
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            adjust.enable()
        } else {
            adjust.disable()
        }
    }

    override fun setThirdPartySharingEnabled(enabled: Boolean) {
        // Each call records a new third-party sharing setting.
        adjust.trackThirdPartySharing(AdjustThirdPartySharing(enabled))
    }
}
