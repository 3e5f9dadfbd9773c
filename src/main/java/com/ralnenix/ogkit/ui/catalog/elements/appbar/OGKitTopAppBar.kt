package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import kotlin.math.abs

/**
 * The OGKit top app bar ([OGKitTopAppBarLayoutContent]): [navigationIcon], [title] placed by
 * [titleArrangement] and [actions] in a 64dp main bar, with an optional [secondLineContent] below
 * that collapses with [scrollBehavior]. While the second line is shown (not fully collapsed), the
 * actions in [actionsToHideWhenSecondLineIsVisible] are left out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.OGKitTopAppBar(
    title: TopAppBarTitle,
    modifier: Modifier = Modifier,
    titleArrangement: Arrangement.Horizontal = Arrangement.Start,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: List<@Composable () -> Unit> = emptyList(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    actionsToHideWhenSecondLineIsVisible: Set<@Composable () -> Unit> = emptySet(),
    secondLineContent: (@Composable () -> Unit)? = null,
) {
    val secondLineVisible = secondLineContent != null && (scrollBehavior?.state?.collapsedFraction ?: 0f) < 1f
    OGKitTopAppBarLayoutContent(
        modifier = modifier,
        scrollBehavior = scrollBehavior,
        navigationIconEndPadding = if (navigationIcon != null) 4.dp else 16.dp,
        titleHorizontalArrangement = titleArrangement,
        mainAppBarHeight = 64.dp,
        navigationIcon = navigationIcon ?: {},
        title = { OGKitAppBarTitle(title = title, modifier = Modifier) },
        actions = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                actions.forEach { action ->
                    if (!(secondLineVisible && action in actionsToHideWhenSecondLineIsVisible)) action()
                }
            }
        },
        secondLineContent = secondLineContent,
    ).invoke()
}

/** The navigation icon button of the app bar; without [onClick] it is disabled, without [icon] empty. */
@Composable
fun OGKitAppBarNavigationIcon(icon: Painter?, onClick: (() -> Unit)?, modifier: Modifier) {
    IconButton(onClick = { onClick?.invoke() }, modifier = modifier, enabled = onClick != null) {
        if (icon != null) Icon(painter = icon, contentDescription = null)
    }
}

/** The app bar title: a single-line text, the theme's app bar logo, or the given composable. */
@Composable
fun OGKitAppBarTitle(title: TopAppBarTitle, modifier: Modifier) {
    when (title) {
        is TopAppBarTitle.Text -> Text(
            text = title.text,
            modifier = modifier,
            style = LocalOGTypography.current.appbar,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        TopAppBarTitle.Logo -> Image(
            painter = LocalOGAssets.current.illustrations.appBarLogo.getPainter(),
            contentDescription = null,
            modifier = modifier,
        )
        is TopAppBarTitle.TitleComposable -> title.content()
    }
}

/**
 * Settles a partly collapsed app bar after a drag or fling: flings by [velocity] with
 * [flingAnimationSpec], then snaps with [snapAnimationSpec] to fully expanded or collapsed,
 * whichever is nearer. Returns the velocity left over.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun settleAppBar(
    state: TopAppBarState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?,
): Velocity {
    // Nothing to settle when the bar is fully collapsed or expanded.
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
        return Velocity.Zero
    }
    var remainingVelocity = velocity
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(flingAnimationSpec) {
            val delta = value - lastValue
            val initialHeightOffset = state.heightOffset
            state.heightOffset = initialHeightOffset + delta
            val consumed = abs(initialHeightOffset - state.heightOffset)
            lastValue = value
            remainingVelocity = this.velocity
            // Stops once the bar hit a limit and consumed less than offered.
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
    }
    if (snapAnimationSpec != null && state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
        AnimationState(initialValue = state.heightOffset).animateTo(
            if (state.collapsedFraction < 0.5f) 0f else state.heightOffsetLimit,
            animationSpec = snapAnimationSpec,
        ) { state.heightOffset = value }
    }
    return Velocity(0f, remainingVelocity)
}
