/*
 * Records the bottom edge of a list item in root coordinates each time its layout is placed, keyed
 * by entry and section index.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class ItemPositionTracker(
    private val itemPositions: MutableMap<Pair<Int, Int>, Float>,
    private val entryIndex: Int,
    private val sectionIndex: Int,
) : (LayoutCoordinates) -> Unit {
    /**
     * An item at root y 200 with height 48 stores 248, and a later layout overwrites the same key,
     * the one SectionFocusHandler reads.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Stores the bottom edge of the item in root coordinates.
        itemPositions[Pair(entryIndex, sectionIndex)] = layoutCoordinates.positionInRoot().y + layoutCoordinates.size.height
    }
}
