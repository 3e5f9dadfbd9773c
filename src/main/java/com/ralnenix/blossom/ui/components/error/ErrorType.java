package com.ralnenix.blossom.ui.components.error;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

public enum ErrorType {
    UPDATE,
    CONNECTION,
    GENERIC,
    DEVICE;

    private static final EnumEntries $ENTRIES = DecodeUtils.enumEntries(values());
}
