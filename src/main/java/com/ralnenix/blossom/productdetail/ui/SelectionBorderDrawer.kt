/*
 * Draws a rounded selection outline around an element while a shared Boolean state is true, and is
 * used as a plain DrawScope callback.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class SelectionBorderDrawer(
  private val color: Color,
  private val selected: MutableState<Boolean>,
) : (DrawScope) -> Unit {

  override fun invoke(scope: DrawScope) {
    if (selected.value) {
      // The path is pushed out by one stroke width and stroked at twice that width, so the line
      // lies wholly outside the element and ends at its edge; at density 2.0, strokeWidth is 4 px
      // and the ink spans -8 to 0 px.
      val strokeWidth = with(scope) { 2.dp.toPx() }
      val radius = with(scope) { 8.dp.toPx() }
      scope.drawRoundRect(
        color = color,
        topLeft = Offset(-strokeWidth, -strokeWidth),
        size = Size(
          scope.size.width + 2 * strokeWidth,
          scope.size.height + 2 * strokeWidth,
        ),
        cornerRadius = CornerRadius(radius, radius),
        style = Stroke(width = 2 * strokeWidth),
      )
    }
  }
}
