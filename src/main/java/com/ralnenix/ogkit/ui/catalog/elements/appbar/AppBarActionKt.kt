/*
 * Builds app-bar action buttons and lays them out in a row. Lists of AppBarAction become
 * composable lambdas through toComposableActions, and each lambda hands its values to the scope's
 * retrieve as a TopAppBarActionSpec. TopAppBarActions places those lambdas in a row and can shrink
 * selected ones in step with the scroll behavior's collapsed fraction. OGKitAppBarAction is a
 * separate icon button whose badge shows only when badge text is present.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlin.math.roundToInt

@Composable
public fun OGKitAppBarAction(
    icon: Painter,
    contentDescription: String?,
    onClick: () -> Unit,
    badgeText: String?,
    testTag: String?
) {
    // The test tag is written into semantics only when it is non-null, so a null tag leaves the
    // button untagged.
    IconButton(onClick = onClick, modifier = Modifier.semantics { testTag?.let { this.testTag = it } }) {
        Icon(painter = icon, contentDescription = contentDescription)

        // The BadgedBox has empty content and serves only as an anchor for the badge; a null or
        // empty badgeText shows no badge.
        BadgedBox(
            modifier = Modifier
                .padding(end = 8.dp, bottom = 8.dp),
            badge = {
                if (!badgeText.isNullOrEmpty()) {
                    Badge {
                        Text(text = badgeText)
                    }
                }
            }
        ) {}
    }
}

@Composable
public fun CatalogScope.TopAppBarAction(
    icon: Painter,
    contentDescription: String?,
    onClick: () -> Unit,
    badgeText: String?,
    testTag: String?
) {
    // The parameters go unchanged into a TopAppBarActionSpec, with contentDescription passed under
    // the name description.
    retrieve(
        TopAppBarActionSpec(
            icon = icon,
            description = contentDescription,
            onClick = onClick,
            badgeText = badgeText,
            testTag = testTag
        )
    )
}


/**
 * Indices in actionsToHideWhenSecondLineIsVisible are positions in actions and apply only while
 * hideWhenSecondLineIsVisible is true; an index outside the list never matches.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun CatalogScope.TopAppBarActions(
    actions: List<@Composable CatalogScope.() -> Unit>,
    actionsToHideWhenSecondLineIsVisible: Set<Int>,
    hideWhenSecondLineIsVisible: Boolean,
    topAppBarScrollBehavior: TopAppBarScrollBehavior?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        actions.forEachIndexed { i, composable ->
            val modifier = if (
                hideWhenSecondLineIsVisible &&
                i in actionsToHideWhenSecondLineIsVisible
            ) {
                // Without a scroll behavior the fraction stays 0, so a selected action keeps zero
                // width and zero alpha.
                val animationScrollPhase =
                    topAppBarScrollBehavior?.state?.collapsedFraction ?: 0f

                // Width, alpha and scale follow the collapsed fraction, so the action
                // takes no space while the app bar is fully expanded.
                Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Only the reported width is scaled, while the height stays full. For example,
                    // a 48 px wide action reserves 24 px at fraction 0.5, and 0.333 gives 15.984,
                    // which rounds to 16 px.
                    layout(
                        (placeable.width * animationScrollPhase).roundToInt(),
                        placeable.height,
                        emptyMap()
                    ) {
                        // The child is still placed at its full measured size. Scaling about the
                        // left-centre origin by the same fraction as the width shrinks the drawing
                        // toward the start, so it fits the reduced slot.
                        placeable.placeRelativeWithLayer(0, 0) {
                            alpha = animationScrollPhase
                            transformOrigin = TransformOrigin(0f, 0.5f)
                            scaleX = animationScrollPhase
                            scaleY = animationScrollPhase
                        }
                    }
                }
            } else {
                Modifier
            }

            // Each lambda is wrapped in its own Box, so the modifier applies to everything that
            // lambda emits.
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                composable()
            }
        }
    }
}

/**
 * The output keeps the source order, so the indices TopAppBarActions uses match positions in this
 * list.
 */
@Composable
public fun List<AppBarAction>.toComposableActions(): List<@Composable CatalogScope.() -> Unit> =
    map { it.toComposableAction() }
