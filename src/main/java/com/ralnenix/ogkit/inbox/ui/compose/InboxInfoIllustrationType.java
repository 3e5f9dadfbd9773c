package com.ralnenix.ogkit.inbox.ui.compose;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

public enum InboxInfoIllustrationType {
    ERROR,
    EMPTY,
    PUSH;

    /**
     * Cached entries list built from values(), in declaration order ERROR, EMPTY, PUSH.
     */
    private static final EnumEntries entries = DecodeUtils.enumEntries(values());

    InboxInfoIllustrationType() {
    }
}
