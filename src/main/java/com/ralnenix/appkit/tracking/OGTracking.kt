/*
 * Declares the tracking facade. It is set up with an overall config and with the Adjust, Firebase
 * and Snowplow analytics instances. It is then fed page loads, events, a push opt-in user
 * property, consent, and per-service config or context changes.
 */
package com.ralnenix.appkit.tracking

import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.appkit.tracking.userproperty.UserProperty

interface OGTracking {
    fun configure(config: OGTrackingConfig)

    fun configureAdjustAnalytics(adjustAnalytics: AdjustAnalytics)

    fun configureFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics)

    fun configureSnowplow(snowplowAnalytics: SnowplowAnalytics)

    fun onDidLoad(url: String)

    /**
     * onUpdateConfig, setConsent and updateGlobalContext name their service by
     * OGTrackingServiceId, while setGlobalConsent takes no id.
     */
    fun onUpdateConfig(id: OGTrackingServiceId, config: ServiceConfig)

    fun setConsent(id: OGTrackingServiceId, consent: Boolean)

    fun setGlobalConsent(consent: Boolean)

    fun setUserProperty(property: UserProperty.PushNotificationOptInUserProperty)

    fun track(event: OGEvent)

    fun updateGlobalContext(id: OGTrackingServiceId, contexts: List<Any?>)
}
