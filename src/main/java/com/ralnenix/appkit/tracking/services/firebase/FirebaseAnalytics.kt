/*
 * Interface the Firebase tracking service calls: event logging, collection switch, consent map,
 * default parameters and user properties.
 */
package com.ralnenix.appkit.tracking.services.firebase

interface FirebaseAnalytics {
    fun logEvent(event: FirebaseEvent)

    fun setAnalyticsCollection(collectionEnabled: Boolean)

    fun setAnalyticsConsent(consentSettings: LinkedHashMap<ConsentType, ConsentStatus>)

    fun setDefaultParameters(defaultParameters: LinkedHashMap<String, Any?>)

    fun setUserProperty(key: String, propertyValue: String?)
}
