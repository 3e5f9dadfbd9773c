/*
 * Renders a promo banner with a message and an optional code that the user taps to copy. The
 * banner animates between a "copy" state and a "copied" state. Both PromoBanner overloads call
 * PromoBannerLayout, which handles the background colour animation, the merged accessibility
 * description and the click that passes the code to the caller. DissolvingCode then crossfades
 * Code between the two states. The caller owns didCopy, so the banner only changes after the
 * caller updates that flag in response to onCopyCode.
 */
package com.ralnenix.blossom.ui.components.controls

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

/**
 * Because code is non-null here, the banner is always clickable. The optional icon is centred
 * vertically, and padding is applied evenly on every side.
 */
@Composable
fun PromoBanner(
    text: String,
    code: String,
    didCopy: Boolean,
    onCopyCode: (String) -> Unit,
    modifier: Modifier,
    largeIcon: Painter?
) {
    PromoBannerLayout(
        text = text,
        code = code,
        didCopy = didCopy,
        onCopyCode = onCopyCode,
        modifier = modifier,
        content = {
            if (largeIcon != null) {
                Image(
                    painter = largeIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Theme.dimensions.spacing._12)
                        .size(48.dp)
                )
            }
        },
        vertical = Alignment.CenterVertically,
        contentPadding = PaddingValues(Theme.dimensions.spacing._12),
        textPadding = PaddingValues()
    )
}

/**
 * Here code may be null, which leaves the banner without a click action. Content is top-aligned
 * and gets padding only on its start and bottom edges, so the trailing content can reach the top
 * and end edges; the text column adds its own top padding to make up for it.
 */
@Composable
fun PromoBanner(
    text: String,
    code: String?,
    didCopy: Boolean,
    onCopyCode: (String) -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    PromoBannerLayout(
        text = text,
        code = code,
        didCopy = didCopy,
        onCopyCode = onCopyCode,
        modifier = modifier,
        content = content,
        vertical = Alignment.Top,
        contentPadding = PaddingValues(
            start = Theme.dimensions.spacing._12,
            bottom = Theme.dimensions.spacing._12
        ),
        textPadding = PaddingValues(top = Theme.dimensions.spacing._12)
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PromoBannerLayout(
    text: String,
    code: String?,
    didCopy: Boolean,
    onCopyCode: (String) -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
    vertical: Alignment.Vertical,
    contentPadding: PaddingValues,
    textPadding: PaddingValues
) {
    val view = LocalView.current
    // Captured once so the non-composable semantics and click lambdas can use it
    val strings = getL10n()
    // The background moves smoothly to the success accent when didCopy becomes true and back to
    // the sale accent when it becomes false.
    val color = animateColorAsState(
        targetValue = when (didCopy) {
            true -> Theme.colors.accent.success
            false -> Theme.colors.accent.sale
        }
    )

    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                code?.let { code -> contentDescription = strings.resolve("general.banner.accessibility", "%{text}" to text, "%{code}" to code) }

            }
            .keyboardFocusBorderInner()
            .background(color.value, shape = RectangleShape)
            .let {
                // The click is attached only when a code exists. The captured code parameter is
                // non-null inside this branch, so it can be passed to onCopyCode directly.
                if (code == null) it else it.clickable {
                    onCopyCode(code)
                    // The announcement is made straight after onCopyCode. It does not wait for
                    // didCopy to change.
                    view.announceForAccessibility(strings.resolve("general.banner.code.didCopy"))
                }
            }
            .fillMaxWidth()
            .padding(contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = vertical
    ) {
        // weight(1f) gives the text column all the width left over, which pushes content to the
        // end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(textPadding),
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._12),
            horizontalAlignment = Alignment.Start
        ) {
            // The text is hidden from accessibility because the merged row description already
            // includes it.
            Text(
                text = text,
                modifier = Modifier.semantics { invisibleToUser() },
                color = Theme.colors.text.onDark,
                style = Theme.typography.title.m
            )

            if (code != null) {
                DissolvingCode(code, didCopy)
            }
        }

        content()
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun DissolvingCode(
    code: String, didCopy: Boolean,
) {
    // Keyed on didCopy, so each change fades the old Code out while the new one fades in.
    AnimatedContent(didCopy, transitionSpec = { fadeIn() with fadeOut() }) {
        Code(code, it)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Code(code: String, didCopy: Boolean) {
    val text = when (didCopy) {
        true -> getL10n().resolve("general.banner.code.didCopy")
        false -> getL10n().resolve("general.banner.code.copy")
    }
    // The stroke is 2 px wide, with dashes of 10 px on and 10 px off, starting at phase 0.
    val strokeStyle = Stroke(
        width = 2.toFloat(),
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )
    val color = Theme.colors.text.onDark
    // drawRoundRect takes pixels, so the theme's corner size is converted from dp using the
    // current density.
    val cornerRadius = with(LocalDensity.current) { Theme.dimensions.shape.medium.toPx() }
    // The modifier is placed before the padding, so the dashed rectangle covers the row's outer
    // bounds, padding included.
    val dashedBorder = Modifier.drawBehind {
        drawRoundRect(
            color = color,
            style = strokeStyle,
            cornerRadius = CornerRadius(cornerRadius)
        )
    }
    Row(
        modifier = dashedBorder
            .padding(vertical = 4.dp, horizontal = 8.dp)
            .semantics { invisibleToUser() },
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = color, style = Theme.typography.copy.m.regular)

        // The code itself is shown only before copying; after that, the label and checkmark
        // replace it.
        if (!didCopy) Text(code, color = color, style = Theme.typography.title.s)

        // A checkmark is shown once the code is copied, and a copy icon before that. Both are
        // tinted with the same on-dark text colour.
        val painter =
            if (didCopy) Theme.assets.__24x24.checkmark.onDark.getPainter() else Theme.assets.__24x24.copy.getPainter()
        Icon(painter = painter, contentDescription = null, tint = Theme.colors.text.onDark)
    }
}
