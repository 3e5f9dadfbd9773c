/*
 * Builds the parts of a push opt-in screen: a row of benefit columns, each an icon above a
 * centered caption, and a hero illustration whose message foreground animates onto a background
 * shortly after it first appears. Custom draws its benefits from a list of Usp items and picks a
 * remote image or a local drawable for each one. PrePushBenefits draws a fixed set of benefits
 * from theme assets and localized strings. Both rows declare a one-row collection for
 * accessibility, with a column count that matches the number of columns drawn. messageImageLambda
 * supplies the foreground image that PrePushHeroImage shows inside its AnimatedVisibility.
 */
package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.OGTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.push.ui.pushoptin.Usp
import com.ralnenix.ogkit.push.ui.pushoptin.UspIconSource
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import de.heine.mobile.R
import kotlinx.coroutines.delay
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage

/**
 * Typed as an AnimatedVisibilityScope extension so it can be called directly inside an
 * AnimatedVisibility content block. It reads the painter from the current theme assets each time
 * it composes.
 */
internal val messageImageLambda: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    val assets = OGTheme.assets
    Image(painter = assets.illustrations.push.messageForeground.getPainter(), contentDescription = null)
}

@Composable
fun Custom(modifier: Modifier, items: List<Usp>) {
    Row(
        modifier = modifier
            .padding(top = 24.dp)
            .semantics {
                // The column count is clamped in the same way take(3) clamps the items drawn. For
                // example, 5 items report 3 columns and 2 items report 2. An empty list reports 0
                // columns and draws nothing.
                collectionInfo =
                    CollectionInfo(
                        rowCount = 1,
                        columnCount = listOf(items.size, 3).min(),
                    )
            },
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        items.take(3).forEach { item ->
            when (val icon = item.url) {
                is UspIconSource.UrlIcon -> {
                    // Both branches apply the same test tag, so every item in this row carries it,
                    // whatever the icon source.
                    PrePushBenefitWithRemoteIcon(
                        modifier = Modifier.testTag("pushLayer_icon_discount"),
                        url = icon.url,
                        title = item.title,
                    )
                }

                is UspIconSource.StaticIcon -> {
                    // The drawable id from the item is resolved to a painter during composition.
                    PrePushBenefitWithLocalIcon(
                        modifier = Modifier.testTag("pushLayer_icon_discount"),
                        painter = painterResource(icon.drawableId),
                        title = item.title,
                    )
                }
            }
        }
    }
}

/**
 * The fixed 85dp width makes long captions wrap inside each column, so the 24dp row spacing stays
 * even. Making the column focusable lets keyboard and accessibility focus land on each benefit as
 * a single unit. The icon is tinted with the primary theme color and has no content description,
 * so the caption alone carries the meaning.
 */
@Composable
fun PrePushBenefitWithLocalIcon(
    modifier: Modifier,
    painter: Painter,
    title: String,
) {
    Column(
        modifier = modifier
            .width(85.dp)
            .focusable(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = LocalOGColors.current.primary.primary100,
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalOGColors.current.text.onlight,
            textAlign = TextAlign.Center,
            style = LocalOGTypography.current.copy.M,
        )
    }
}

/**
 * Uses the same layout as the local-icon variant, but the image is loaded from url through
 * PlaceholderAsyncImage and no tint is applied.
 */
@Composable
fun PrePushBenefitWithRemoteIcon(
    modifier: Modifier,
    url: String,
    title: String,
) {
    Column(
        modifier = modifier
            .width(85.dp)
            .focusable(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlaceholderAsyncImage(
            model = url,
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalOGColors.current.text.onlight,
            textAlign = TextAlign.Center,
            style = LocalOGTypography.current.copy.M,
        )
    }
}

@Composable
fun PrePushBenefits(
    modifier: Modifier,
    showDelivery: Boolean,
) {
    // The discount and trend benefits are always drawn. The delivery benefit is added only when
    // showDelivery is true, and the declared column count follows it: 3 with delivery, 2 without.
    // The first title comes from a theme l10n key, while the other two come from Android string
    // resources.
    Row(
        modifier = modifier
            .padding(top = 24.dp)
            .semantics { collectionInfo = CollectionInfo(rowCount = 1, columnCount = if (showDelivery) 3 else 2) },
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PrePushBenefitWithLocalIcon(
            modifier = Modifier.testTag("pushLayer_icon_discount"),
            painter = LocalOGAssets.current.icons.push.discount.getPainter(),
            title = OGTheme.l10n.resolve("pushPromotion.optIn.firstArgument"),
        )
        PrePushBenefitWithLocalIcon(
            modifier = Modifier.testTag("pushLayer_icon_trend"),
            painter = LocalOGAssets.current.icons.push.trend.getPainter(),
            title = stringResource(R.string.ftue_pushOptIn_secondArgument),
        )
        if (showDelivery) {
            PrePushBenefitWithLocalIcon(
                modifier = Modifier.testTag("pushLayer_icon_truck"),
                painter = LocalOGAssets.current.icons.push.delivery.getPainter(),
                title = stringResource(R.string.ftue_pushOptIn_thirdArgument),
            )
        }
    }
}

@Composable
fun PrePushHeroImage() {
    // The flag starts false, so the first frames show only the background. remember keeps the flag
    // across recompositions, but it starts over at false whenever this composable leaves
    // composition and comes back.
    var notificationEnabled by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Image(painter = LocalOGAssets.current.illustrations.push.messageBackground.getPainter(), contentDescription = null)
        // 40dp is converted to pixels and negated. As a y offset, this puts the foreground 40dp
        // above its resting place when it enters and moves it back there when it exits. Entering
        // uses a spring with stiffness 200; exiting uses a 400 ms tween.
        val screenshotOffset = -LocalDensity.current.run { 40.dp.roundToPx() }

        // The content block draws the message foreground illustration, which fades and slides in
        // over the background.
        AnimatedVisibility(
            visible = notificationEnabled,
            enter = fadeIn() + slideIn(animationSpec = spring(stiffness = 200f)) { IntOffset(0, screenshotOffset) },
            exit = fadeOut() + slideOut(animationSpec = tween(400)) { IntOffset(0, screenshotOffset) },
        ) {
            messageImageLambda()
        }
        // The keyed-on-Unit effect runs once per entry into composition. If the composable leaves
        // before the 500 ms delay ends, the coroutine is cancelled and the foreground is never
        // shown.
        LaunchedEffect(Unit) { // Shows the animated content after a short delay
            delay(timeMillis = 500)
            notificationEnabled = true
        }
    }
}
