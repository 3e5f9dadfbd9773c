/*
 * Draws a small circular text badge and overlays it on an anchor such as an icon.
 * SunshineBadgeIcon passes optional badge text and a 24dp icon to SunshineBadgeBox. That box's
 * custom layout sizes itself to the anchor and places the badge over the anchor's top-right
 * corner. The badge appears only when its text is neither null nor blank, but the box still lays
 * out an empty badge slot in that case.
 */
package com.ralnenix.blossom.ui.components.navigationbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun SunshineBadge(text: String, modifier: Modifier = Modifier) {
    // The 24dp box minus 3dp padding on each side leaves an 18dp circle, and the empty semantics
    // block hides the badge and its text from accessibility services.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(24.dp)
            .padding(3.dp)
            .background(Theme.colors.background.badge, CircleShape)
            .clearAndSetSemantics {

            }
    ) {
        // A check mark takes its glyph styling from Material's small label, but the copy below
        // forces the theme label's font size so both variants render at one size.
        val style = if (text == "✓") MaterialTheme.typography.labelSmall else Theme.typography.label
        Text(
            text = text,
            color = Theme.colors.text.badge,
            style = style.copy(fontSize = Theme.typography.label.fontSize),
        )
    }
}

@Composable
fun SunshineBadgeBox(
    badge: @Composable BoxScope.() -> Unit,
    anchor: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Layout(
        content = {
            Box(modifier = Modifier.layoutId("anchor"), contentAlignment = Alignment.TopStart, content = anchor)
            Box(modifier = Modifier.layoutId("badge"), contentAlignment = Alignment.TopStart, content = badge)
        },
        measurePolicy = remember {
            // The policy reads nothing from composition, so remember without keys keeps one
            // instance. The badge is measured with minHeight dropped so it can stay shorter than a
            // tall anchor, while the anchor gets the incoming constraints unchanged.
            MeasurePolicy { measurables, constraints ->
                val badgePlaceable = measurables.first { it.layoutId == "badge" }
                    .measure(constraints.copy(minHeight = 0))
                val anchorPlaceable = measurables.first { it.layoutId == "anchor" }
                    .measure(constraints)

                // The layout takes only the anchor's size, so the badge extends outside these
                // bounds. With a 24 by 24 pixel anchor and badge, x = 24 - 12 = 12 and y = -12.
                layout(
                    width = anchorPlaceable.width,
                    height = anchorPlaceable.height,
                    placementBlock = {
                        anchorPlaceable.place(
                            x = 0,
                            y = 0,
                            zIndex = 0f,
                        )
                        // Centers the badge on the anchor's top-right corner.
                        val x = anchorPlaceable.width - badgePlaceable.width / 2
                        val y = -badgePlaceable.height / 2
                        badgePlaceable.place(
                            x = x,
                            y = y,
                            zIndex = 1f,
                        )
                    },
                )
            }
        },
        modifier = Modifier
    )
}

@Composable
fun SunshineBadgeIcon(
    icon: Painter,
    badgeText: String?,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current,
) {
    SunshineBadgeBox(
        badge = {
            if (!badgeText.isNullOrBlank()) {
                SunshineBadge(badgeText)
            }
        },
        anchor = {
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = tint
            )
        }
    )
}
