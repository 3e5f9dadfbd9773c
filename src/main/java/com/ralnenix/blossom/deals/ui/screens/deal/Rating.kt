/*
 * Draws a five-point rating row: filled icons for the rating, unfilled icons for the rest, then
 * the review count in parentheses, spaced by the theme's 4 spacing step.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun ProductRating(
    rating: Int,
    reviewCount: Int
) = with(rating) {
    // For example, rating 3 gives 2 unfilled icons, for 5 in total. A rating above 5 makes this
    // negative, and repeat then draws no unfilled icons.
    val offPointCount = 5 - rating
    // Icons use Color.Unspecified so the painters keep their own colors. With a null
    // contentDescription they are treated as decorative. A review count of 42 shows as "(42)".
    Row(
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            repeat(rating) { Icon(
                modifier           = Modifier.size(16.dp),
                painter            = Theme.assets.__16x16.rating.On.getPainter(),
                contentDescription = null,
                tint               = Color.Unspecified) }
            repeat(offPointCount) { Icon(
                modifier           = Modifier.size(16.dp),
                painter            = Theme.assets.__16x16.rating.Off.getPainter(),
                contentDescription = null,
                tint               = Color.Unspecified) }
            Text(
                text               = "($reviewCount)",
                style              = Theme.typography.copy.s,
                color              = Theme.colors.text.onLight)
        })
}
