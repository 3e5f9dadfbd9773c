package com.ralnenix.appkit.tracking.services.firebase;

import java.util.LinkedHashMap;

/**
 * Firebase operations used by tracking; consent and default parameters are passed as ordered maps.
 */
public interface FirebaseAnalytics {
    void logEvent(FirebaseEvent firebaseEvent);

    void setAnalyticsCollection(boolean z);

    void setAnalyticsConsent(LinkedHashMap linkedHashMap);

    void setDefaultParameters(LinkedHashMap linkedHashMap);

    void setUserProperty(String str, String str2);
}
