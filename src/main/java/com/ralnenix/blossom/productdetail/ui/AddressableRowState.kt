/*
 * Holds the scroll state and per-item coordinates of an AddressableRow. From these it derives the
 * first visible item, that item's offset from the scroll position, and the first item clipped at
 * the viewport's end.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal class AddressableRowState constructor(
    val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {

    var scope: AddressableRowScope? = null
    val coordinates = mutableMapOf<Int, LayoutCoordinates>()

    /**
     * Takes the first entry, in map iteration order, whose span contains the scroll value or
     * starts at or after it, and falls back to 0. For example, items at 0..100 and 108..208 with a
     * scroll of 150 give index 1.
     */
    val firstVisibleItemIndex by derivedStateOf {
        coordinates.entries.firstOrNull { (_, coordinates) ->
            val start = coordinates.positionInParent().x.roundToInt()
            val end = start + coordinates.size.width
            scrollState.value in start..end || scrollState.value <= start
        }?.key ?: 0
    }

    /**
     * Zero or negative when the item starts at or before the scroll value. For example, an item at
     * x 108 with a scroll of 150 gives -42.
     */
    val firstVisibleItemOffset by derivedStateOf {
        val visibleIndex = coordinates[firstVisibleItemIndex]?.positionInParent()?.x?.roundToInt() ?: 0
        visibleIndex - scrollState.value
    }

    /**
     * Finds the first item whose end lies past the scroll value plus the viewport width, and gives
     * 0 if every measured item fits.
     */
    val firstNotFullyVisibleItemIndexTowardsEnd by derivedStateOf {
        coordinates.entries.firstOrNull { (_, coordinates) ->
            val end = coordinates.positionInParent().x.roundToInt() + coordinates.size.width
            end > (scrollState.value + scrollState.viewportSize)
        }?.key ?: 0
    }
}
