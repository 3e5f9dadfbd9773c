package com.ralnenix.blossom.productdetail.productdetailpage.model

import androidx.compose.ui.graphics.Color
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Contains more structured information about product availability.
 *
 * @param text - the actual availability text that should be shown to a user
 * @param color - color for the text
 * @param icon - icon next to the text
 * @param isEnabled - whether the availability is enabled for the customer or not (for
 * example, only registered customers can buy a product)
 */
class AvailabilityInfo(
    val text: String,
    val color: Color,
    val icon: AssetDefinition,
    val isEnabled: Boolean
) {
    /**
     * Compares all four fields, so two instances with equal values count as the same availability.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailabilityInfo) return false

        if (text != other.text) return false
        if (color != other.color) return false
        if (icon != other.icon) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the factor 31, keeping equal objects' hashes
     * equal.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    /**
     * Lists every field, so logs show the full availability state.
     */
    override fun toString(): String {
        return "AvailabilityInfo(text=$text, color=$color, icon=$icon, isEnabled=$isEnabled)"
    }
}
