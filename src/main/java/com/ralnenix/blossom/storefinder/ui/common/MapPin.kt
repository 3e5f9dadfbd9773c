/*
 * Draws the store pin icon twice in one centred box. First comes a faint, blurred, slightly scaled
 * copy tinted black, which acts as a drop shadow. Then the pin is drawn on top in its own colours,
 * because later Box children draw over earlier ones.
 */
package com.ralnenix.blossom.storefinder.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun MapPin() {
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.Center
  ) {

    // The shadow's tint alpha of 0.3 combines with alpha(0.2f), giving about 0.3 × 0.2 = 0.06
    // black opacity.
    val painter = Theme.assets.storefinder.storepin.getPainter()

    // Blurred, slightly enlarged shadow drawn beneath the pin
    Icon(
      painter = painter,

      contentDescription = null,
      modifier = Modifier
        .graphicsLayer(
          scaleX = 1.05f,
          scaleY = 1.05f
        )
        .offset(
          x = 0.dp,
          y = 0.5.dp
        )
        .alpha(0.2f)
        .blur(2.25.dp),
      tint = Color.Black.copy(0.3f)
    )

    // Color.Unspecified leaves the painter's own colours untinted.
    Icon(
      painter = Theme.assets.storefinder.storepin.getPainter(),
      contentDescription = null,
      tint = Color.Unspecified
    )
  }
}
