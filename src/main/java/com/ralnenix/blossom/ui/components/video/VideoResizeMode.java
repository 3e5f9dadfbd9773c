/*
 * Lists three resize modes for video and caches their entries in a static EnumEntries list.
 */
package com.ralnenix.blossom.ui.components.video;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum VideoResizeMode {
    ZOOM, FIT, FILL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
