/*
 * Bundles the maximum content bounds with the measured size, centering and padding chosen for the
 * content.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class LayoutDefinition(
    val maxContentWidth: Dp,
    val maxContentHeight: Dp,
    val optimalContentMeasurements: OptimalContentMeasurement,
) {
    /**
     * isShownAsPopup defaults to true whenever content is centered on either axis, unless a value
     * is passed explicitly.
     */
    data class OptimalContentMeasurement(
        val contentWidth: Dp,
        val contentHeight: Dp,
        val shouldCenterContentHorizontally: Boolean,
        val shouldCenterContentVertically: Boolean,
        val isShownAsPopup: Boolean = shouldCenterContentVertically || shouldCenterContentHorizontally,
        val padding: PaddingValues,
        val contentPadding: PaddingValues,
    )
}
