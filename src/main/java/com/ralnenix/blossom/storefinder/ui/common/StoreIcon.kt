/*
 * Draws a fixed 44 dp circular badge in the theme's primary100 colour, with the theme's 24x24
 * location icon centred inside it. The null content description marks the icon as decorative.
 */
package com.ralnenix.blossom.storefinder.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun StoreIcon(
  modifier: Modifier = Modifier
) {
  // Clipping before the background turns the rectangular fill into a circle.
  Box(
    modifier = Modifier
      .size(44.dp)
      .clip(CircleShape)
      .background(
        Theme.colors.primary.primary100,
        RectangleShape
      ),
    contentAlignment = Alignment.TopStart
  ) {

    // align(Center) overrides TopStart, leaving a 10 dp margin around the 24 dp icon.
    Image(
      painter = Theme.assets.__24x24.location.getPainter(),
      contentDescription = null,
      modifier = Modifier
        .size(24.dp)
        .align(Alignment.Center)
    )
  }
}
