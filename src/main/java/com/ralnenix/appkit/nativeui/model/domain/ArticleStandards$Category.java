/*
 * Six category constants; their declared order fixes each ordinal and the order that values()
 * returns.
 */
package com.ralnenix.appkit.nativeui.model.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ArticleStandards$Category {
    OrganicMaterials,
    RecycledMaterials,
    AnimalWelfare,
    ResponsiblySourcedMaterials,
    ImprovedProduction,
    SupportingSocialInitiatives;

    /**
     * Built once from values() when the enum loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
