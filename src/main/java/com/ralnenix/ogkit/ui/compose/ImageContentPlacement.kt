/*
 * Places a measured image either below a second element, when image plus gap fits the slot height,
 * or alone and vertically centered.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ImageContentPlacement(
    private val placeable: Placeable,
    private val gap: Int,
    private val slotHeight: Int,
    private val otherPlaceable: Placeable,
    private val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        // room left: other content on top, placeable below the slot
        if ((placeable.height + gap) <= slotHeight) {
            otherPlaceable.placeRelative(
                x = 0,
                y = 0
            )
            placeable.placeRelative(
                x = 0,
                y = slotHeight + gap
            )
        } else { // not enough room: center the placeable vertically
            // Integer halves: maxHeight 400 and height 121 give 200 - 60 = 140.
            placeable.placeRelative(
                x = 0,
                y = constraints.maxHeight / 2 - placeable.height / 2
            )
        }
    }
}
