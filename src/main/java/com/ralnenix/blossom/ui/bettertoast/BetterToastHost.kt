/*
 * Shows a short status message at the bottom of the screen, with a coloured strip that marks it as
 * a success, warning or error. BetterToastHost reads the state flow of an injected
 * BetterToastController and passes each value to AnimatedContent. AnimatedContent renders
 * State.Toast through BetterToast and draws nothing for State.None.
 * defaultBottomElementTransitionSpec supplies the slide animation and leaves out the enter or exit
 * half whenever that side is the empty state.
 */
package com.ralnenix.blossom.ui.bettertoast

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseInExpo
import androidx.compose.animation.core.EaseOutExpo
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import org.koin.compose.koinInject

/**
 * Length of both the slide-in and the slide-out, so the two halves of a swap start and finish
 * together.
 */
private const val DefaultDurationMillis = 300

/**
 * A snackbar-like view to display [message]s.
 */
@Composable
public fun BetterToast(
    message: String,
    status: Status,
    icon: AssetDefinition? = null,
) {
    // clearAndSetSemantics with an empty block removes the toast and its children from the
    // accessibility tree, so screen readers do not announce this text.
    Surface(
        modifier = Modifier
            .heightIn(min = 72.dp)
            .clearAndSetSemantics {},
        color = Theme.colors.background.background0,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This when covers every Status value, so adding a value to Status stops this line
            // from compiling until it gets a colour.
            val divColor = when (status) {
                Status.SUCCESS -> Theme.colors.accent.success
                Status.WARNING -> Theme.colors.accent.warning
                Status.ERROR -> Theme.colors.accent.danger
            }
            // The 4 dp strip plus the row's 68 dp minimum adds up to the Surface's 72 dp minimum
            // height.
            HorizontalDivider(thickness = 4.dp, color = divColor)
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .heightIn(min = 68.dp)
                    .padding(Theme.dimensions.spacing._16),
                horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no icon, the text starts right at the row's padding.
                if (icon != null) {
                    BlossomIcon(icon.getPainter(), null)
                }
                Text(
                    text = message,
                    color = Theme.colors.text.onLight,
                    style = Theme.typography.label,
                )
            }
        }
    }
}

@Composable
public fun BetterToastHost(modifier: Modifier = Modifier) {
    val BetterToastController = koinInject<BetterToastController>()
    // collectAsState recomposes this host on each emission, and the value becomes
    // AnimatedContent's target.
    val message = BetterToastController.state.collectAsState().value
    AnimatedContent(
        targetState = message,
        modifier = modifier,
        transitionSpec = defaultBottomElementTransitionSpec(initial = State.None),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // it is the state that this copy of the content draws, so during a swap the outgoing toast
        // keeps rendering while it slides away.
        when (it) {
            is State.Toast -> BetterToast(
                message = it.message.resolve(),
                status = it.status,
                icon = it.icon,
            )

            State.None -> {}
        }
    }
}

/**
 * Slides new content in from the bottom and old content out to the bottom; [initial] is the
 * state that draws nothing (the toast's None, the product page footer's hidden state).
 */
internal fun <T> defaultBottomElementTransitionSpec(
    initial: T,
    enterEasing: Easing = EaseOutExpo,
    exitEasing: Easing = EaseInExpo,
): AnimatedContentTransitionScope<T>.() -> ContentTransform = {
    val enter = if (targetState == initial) {
        // Going to the empty state, there is nothing to slide in.
        EnterTransition.None
    } else {
        // The lambda returns the full height as the start offset, so a 72 px toast starts 72 px
        // below its place and rises in 300 ms.
        slideInVertically(tween(durationMillis = DefaultDurationMillis, easing = enterEasing)) { it }
    }
    val exit = if (initialState == initial) {
        // Leaving the empty state, there is nothing to slide out.
        ExitTransition.None
    } else {
        // When one toast replaces another, both sides differ from initial, so the new toast rises
        // while the old one drops by its own height.
        slideOutVertically(tween(durationMillis = DefaultDurationMillis, easing = exitEasing)) { it }
    }
    enter togetherWith exit
}
