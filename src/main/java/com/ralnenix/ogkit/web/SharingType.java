package com.ralnenix.ogkit.web;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

/**
 * Describes the type of sharing functionality that should be used in the app.
 */
public enum SharingType {

    /**
     * Requests a direct share.
     */
    DIRECT,

    /**
     * Requests a share from the toolbar.
     */
    TOOLBAR;

    /**
     * Built once from values(), so it follows declaration order: DIRECT first, then TOOLBAR.
     */
    private static final EnumEntries $ENTRIES = DecodeUtils.enumEntries(values());

    SharingType() {}
}
