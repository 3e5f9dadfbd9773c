package ua.caldarel.lazygrid

import androidx.compose.ui.unit.Constraints

/**
 * Holds the last calculated grid slots together with the density and constraints
 * they were calculated for.
 */
class GridSlotCache(
    val calculation: RememberColumnWidthSumsLambda
) {
    /**
     * Zero density with empty constraints means nothing is cached yet.
     */
    var cachedDensity = 0f
    var cachedConstraints = Constraints()
    /**
     * Null until the first calculation is stored.
     */
    var cachedSizes: LazyGridSlots? = null

}
