package com.ralnenix.appkit.tracking;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

/**
 * Severity levels, ordered from least to most severe, so ordinal order matches severity.
 */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert;

    private static final EnumEntries ENTRIES = DecodeUtils.enumEntries(values());
}
