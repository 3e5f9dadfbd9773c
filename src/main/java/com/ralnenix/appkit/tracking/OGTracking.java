package com.ralnenix.appkit.tracking;

import com.ralnenix.appkit.tracking.event.OGEvent;
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId;
import com.ralnenix.appkit.tracking.services.ServiceConfig;
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics;
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics;
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics;
import com.ralnenix.appkit.tracking.userproperty.UserProperty$PushNotificationOptInUserProperty;

import java.util.List;

/**
 * Facade that sends app events to the configured tracking services and manages their consent and
 * context.
 */
public interface OGTracking {
    void configure(OGTrackingConfig oGTrackingConfig);

    void configureAdjustAnalytics(AdjustAnalytics adjustAnalytics);

    void configureFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics);

    void configureSnowplow(SnowplowAnalytics snowplowAnalytics);

    void onDidLoad(String str);

    /**
     * Replaces the config for one service, chosen by id.
     */
    void onUpdateConfig(OGTrackingServiceId oGTrackingServiceId, ServiceConfig serviceConfig);

    /**
     * Sets consent for one service; setGlobalConsent covers all services at once.
     */
    void setConsent(OGTrackingServiceId oGTrackingServiceId, boolean z);

    void setGlobalConsent(boolean z);

    void setUserProperty(UserProperty$PushNotificationOptInUserProperty push);

    void track(OGEvent event);

    /**
     * Sets the global context list for one service only.
     */
    void updateGlobalContext(OGTrackingServiceId oGTrackingServiceId, List list);
}
