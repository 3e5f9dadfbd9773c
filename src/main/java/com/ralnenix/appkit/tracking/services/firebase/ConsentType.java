package com.ralnenix.appkit.tracking.services.firebase;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

/**
 * Firebase consent categories; getEntries lists all four for building a full consent map.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION;

    private static final EnumEntries ENTRIES = DecodeUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
