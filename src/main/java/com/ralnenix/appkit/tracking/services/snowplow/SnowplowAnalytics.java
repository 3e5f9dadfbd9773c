/*
 * Declares Snowplow event logging and replacement of the global context parameter list.
 */
package com.ralnenix.appkit.tracking.services.snowplow;

import java.util.ArrayList;

public interface SnowplowAnalytics {
    void logEvent(SnowplowEvent snowplowEvent);

    void setGlobalContext(ArrayList<GlobalContextParameter> arrayList);
}
