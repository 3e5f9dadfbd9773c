package com.ralnenix.blossom.ui.bettertoast;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

public enum Status {
    SUCCESS,
    WARNING,
    ERROR;

    /**
     * Entries list built once from values(), so callers don't copy the array on each access.
     */
    private static final EnumEntries $ENTRIES = DecodeUtils.enumEntries(values());
}
