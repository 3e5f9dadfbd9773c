/*
 * Draws a 44 dp circular badge filled with the theme's primary100 colour, with the caller's
 * painter centred inside it at 24 dp. The caller's modifier is applied before the size and the
 * clip.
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun InfoImage(
  painter: Painter,
  modifier: Modifier = Modifier
) {
  // Clip comes before background, so the rectangular fill is cut to a circle. The centred 24 dp
  // image leaves (44 − 24) / 2 = 10 dp on each side.
  Box(
    modifier = modifier
      .size(44.dp)
      .clip(CircleShape)
      .background(
        Theme.colors.primary.primary100,
        RectangleShape
      ),
    contentAlignment = Alignment.TopStart
  ) {

    // align(Center) overrides the box's TopStart alignment for this child.
    Image(
      painter = painter,
      contentDescription = "",
      modifier = Modifier
        .size(24.dp)
        .align(Alignment.Center)
        .semantics(mergeDescendants = false) {

        }
    )
  }
}
