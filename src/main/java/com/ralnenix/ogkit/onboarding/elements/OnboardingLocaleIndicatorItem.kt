/*
 * Draws a tappable pill with a locale image and an optional label. The image, label, click handler
 * and modifier come from an OnboardingLocaleIndicatorSpec, and the color and text style come from
 * the OG theme locals.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

@Composable
fun CatalogScope.OnboardingLocaleIndicatorItem(
    spec: OnboardingLocaleIndicatorSpec
) {
    // Clip comes before clickable and background, so the click feedback and the translucent fill
    // stay inside the 28dp rounded shape. Padding comes last, so it insets the content without
    // shrinking the tap area.
    Row(
        modifier = spec.modifier
            .clip(RoundedCornerShape(28.dp))
            .clickable(onClick = spec.onClick)
            .background(LocalOGColors.current.background.background100_15, RectangleShape)
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = spec.imagePainter,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        ProvideTextStyle(LocalOGTypography.current.section) {
            // A null label becomes an empty Text, so the image and spacer still keep their place.
            Text(
                text = spec.text.orEmpty()
            )
        }
    }
}
