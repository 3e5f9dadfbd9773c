package com.ralnenix.appkit.tracking.services;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

/**
 * Ids for the tracking services; the entries are exposed as a list, so adding a constant adds a
 * service to anything that iterates them.
 */
public enum OGTrackingServiceId {
    Firebase,
    Adjust,
    Airship,
    Glycerin,
    Snowplow,
    DynamicYield;

    private static final EnumEntries ENTRIES = DecodeUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
