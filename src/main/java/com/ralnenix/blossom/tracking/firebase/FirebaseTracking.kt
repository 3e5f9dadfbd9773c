/*
 * Adapts the app kit's FirebaseAnalytics interface to the Google Firebase Analytics SDK by
 * forwarding each call to the injected SDK instance, which defaults to Firebase.analytics. Event
 * parameters and default parameters are packed into Bundles, and consent maps are translated enum
 * by enum into the SDK's own consent types before being applied.
 */
package com.ralnenix.blossom.tracking.firebase

import androidx.core.os.bundleOf

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.FirebaseAnalytics as GoogleFirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.ConsentStatus
import com.ralnenix.appkit.tracking.services.firebase.ConsentType
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseEvent

class FirebaseTracking(
    private val firebaseAnalytics: GoogleFirebaseAnalytics = Firebase.analytics
) : FirebaseAnalytics {

    override fun logEvent(event: FirebaseEvent) {
        // Null values are dropped so that only set parameters reach the bundle; for example,
        // {"screen" to "home", "id" to null} logs only screen.
        val parameters = event.parameters
            .filterValues { it != null }
            .let { bundleOf(*it.toList().toTypedArray()) }
        firebaseAnalytics.logEvent(
            event.name,
            parameters,
        )
    }

    override fun setAnalyticsCollection(collectionEnabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(collectionEnabled)
    }

    override fun setAnalyticsConsent(consentSettings: LinkedHashMap<ConsentType, ConsentStatus>) {
        // Each kit type and status maps to the SDK enum of the same name. Because these whens have
        // no else branch, adding a kit enum value stops compilation until it is mapped here.
        val firebaseConsentSettings = consentSettings.map { (type, status) ->
            when (type) {
                ConsentType.AD_STORAGE -> GoogleFirebaseAnalytics.ConsentType.AD_STORAGE
                ConsentType.ANALYTICS_STORAGE -> GoogleFirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
                ConsentType.AD_USER_DATA -> GoogleFirebaseAnalytics.ConsentType.AD_USER_DATA
                ConsentType.AD_PERSONALIZATION -> GoogleFirebaseAnalytics.ConsentType.AD_PERSONALIZATION
            } to when (status) {
                ConsentStatus.DENIED -> GoogleFirebaseAnalytics.ConsentStatus.DENIED
                ConsentStatus.GRANTED -> GoogleFirebaseAnalytics.ConsentStatus.GRANTED
            }
        }.toMap()
        firebaseAnalytics.setConsent(firebaseConsentSettings)
    }

    override fun setDefaultParameters(defaultParameters: LinkedHashMap<String, Any?>) {
        // Unlike logEvent, null values are not filtered out here and are passed into the bundle
        // unchanged.
        firebaseAnalytics.setDefaultEventParameters(
            bundleOf(*defaultParameters.toList().toTypedArray())
        )
    }

    override fun setUserProperty(key: String, propertyValue: String?) {
        firebaseAnalytics.setUserProperty(key, propertyValue)
    }
}
