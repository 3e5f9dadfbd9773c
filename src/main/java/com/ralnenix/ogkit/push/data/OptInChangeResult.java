package com.ralnenix.ogkit.push.data;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

/**
 * Result of an opt-in change: success, or refusal because the system permission is missing.
 */
public enum OptInChangeResult {
    SUCCESS,
    SYSTEM_PERMISSION_MISSING;

    private static final EnumEntries $ENTRIES = DecodeUtils.enumEntries(values());

    OptInChangeResult() {}
}
