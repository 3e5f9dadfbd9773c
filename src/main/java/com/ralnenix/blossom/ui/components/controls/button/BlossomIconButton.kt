package com.ralnenix.blossom.ui.components.controls.button

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Shared body of the public icon buttons. The size sets the box dimensions, and half of it sets
 * the ripple radius.
 */
@Composable
private fun BlossomIconButton(
    painter: Painter,
    onClick: () -> Unit,
    contentDescription: String?,
    size: Dp,
    modifier: Modifier,
    elevated: Boolean,
) {
    val background = Theme.colors.background.button.secondaryDefault
    // Modifier order matters. The shadow comes before the background so it draws behind it.
    // Clickable comes last so the ripple and touch target cover the whole sized box.
    Box(
        modifier = modifier
            .size(size)
            .keyboardFocusBorderInner()
            .let { if (elevated) it.shadow(elevation = 2.dp, shape = CircleShape) else it }
            .background(background, RectangleShape)
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = false, radius = size / 2),
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        BlossomIcon(painter, contentDescription)
    }
}

/**
 * Circular icon button with content that is displayed in the center.
 *
 * @param painter Icon to be drawn
 * @param modifier Modifier for any further external customization, optional
 * @param onClick Action to be executed on click
 * @param elevated Elevation
 */
@Composable
fun BlossomIconButtonL(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevated: Boolean = true,
) {
    // The large variant is fixed at 48.dp and always passes a null content description to the
    // icon.
    BlossomIconButton(
        painter = painter,
        onClick = { if (enabled) onClick() },
        contentDescription = null,
        size = 48.dp,
        modifier = modifier,
        elevated = elevated,
    )
}

/**
 * Circular icon button with content that is displayed in the center.
 *
 * @param painter Icon to be drawn
 * @param modifier Modifier for any further external customization
 * @param onClick Action to be executed on click
 * @param contentDescription Accessibility content description - optional
 * @param elevated Elevation
 */
@Composable
fun BlossomIconButtonS(
    painter: Painter,
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier,
    enabled: Boolean = true,
    elevated: Boolean = true,
) {
    // The small variant is fixed at 32.dp, so its ripple radius is 16.dp. The caller supplies the
    // content description.
    BlossomIconButton(
        painter = painter,
        onClick = { if (enabled) onClick() },
        contentDescription = contentDescription,
        size = 32.dp,
        modifier = modifier,
        elevated = elevated,
    )
}
