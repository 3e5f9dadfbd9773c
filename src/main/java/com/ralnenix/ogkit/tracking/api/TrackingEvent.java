package com.ralnenix.ogkit.tracking.api;

import java.util.Map;

import kotlin.collections.EmptyMap;

/**
 * Tracking event with a required name; the parameters default to an empty map.
 */
public interface TrackingEvent {
    String getName();

    default Map getParams() {
        return EmptyMap.INSTANCE;
    }
}
