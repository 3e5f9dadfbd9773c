/*
 * Lays out children in one vertically scrolling column built around a single hero child, which is
 * the first child carrying a HeroMarker as parent data. Children before the hero stack above it at
 * full width. On wide screens, children after the hero fill a column to its right until that
 * column reaches the hero's height or a FullWidthMarker child appears; the rest stack below at
 * full width. The measure policy first sorts every measured child into one of three lists and sums
 * their heights into a total, then places the lists top to bottom in the same order.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt
import com.ralnenix.blossom.ui.util.isWideScreen

/**
 * A parent data marker for the hero composable
 */
internal data class HeroMarker(val widthFraction: Float)

/**
 * A parent data marker for elements rendered full-width underneath the hero element
 */
internal val FullWidthMarker = object {}

/**
 * A layout that can layout a list of contents and elevate one content overally as a hero element.
 * On wide screens the content to the right of the hero gets aligned vertically according to the
 * [secondColumnVerticalAlignment] parameter.
 *
 * @param modifier the modifier to apply to the layout.
 * @param contentPadding the padding to apply to the layout.
 * @param verticalSpacing the vertical spacing of the list content
 * @param horizontalSpacing the horizontal spacing between the hero and non-hero part on wide screens
 * @param secondColumnVerticalAlignment the vertical alignment of the second column on wide screens
 * @param scrollState the state of the vertical scroll
 * @param scrollEnabled whether vertical scrolling is enabled
 * @param content the content of the layout
 */
@Composable
fun HeroLayout(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    secondColumnVerticalAlignment: Alignment.Vertical = Alignment.Top,
    scrollState: ScrollState = rememberScrollState(),
    scrollEnabled: Boolean,
    content: @Composable HeroLayoutScope.() -> Unit,
) {
    // The wide-screen flag decides the hero's width fraction and the column gap, and is a key of
    // the remembered measure policy below.
    val isWide = isWideScreen()
    // Scrolling is applied to the Layout itself, so the layout can report a totalHeight taller
    // than the viewport and be scrolled through it.
    val modifier = modifier.verticalScroll(scrollState, scrollEnabled)

    Layout(
        content = {
            val scope = object : HeroLayoutScope {}
            scope.content()
        },
        modifier = modifier,
        measurePolicy = remember(contentPadding, isWide) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // With no children, the layout takes its minimum allowed size and places
                    // nothing.
                    if (measurables.isEmpty()) {
                        return layout(constraints.minWidth, constraints.minHeight) {}
                    }

                    val verticalSpacing = verticalSpacing.roundToPx()
                    // On narrow screens nothing sits beside the hero, so no horizontal gap is
                    // reserved.
                    val horizontalSpacing =
                        if (isWide) horizontalSpacing.roundToPx() else 0

                    val topPadding = contentPadding.calculateTopPadding().roundToPx()
                    val bottomPadding = contentPadding.calculateBottomPadding().roundToPx()
                    val startPadding = contentPadding.calculateStartPadding(layoutDirection)
                        .roundToPx()
                    val endPadding = contentPadding.calculateEndPadding(layoutDirection).roundToPx()

                    // Children are measured within the padded width, but the layout itself reports
                    // the full constraints.maxWidth below.
                    val availableWidth = constraints.maxWidth - startPadding - endPadding
                    // This is -1 when no child is marked as hero; then no index is below it and
                    // every child goes to the below list, with a hero height of 0.
                    val heroIndex = measurables.indexOfFirst { it.parentData is HeroMarker }
                    // Example: availableWidth 1000, fraction 0.6, horizontalSpacing 32 gives the
                    // hero a max width of 600 - 16 = 584 and the right column (0.4 × 1000) - 16 =
                    // 384, which together with the 32 gap fill the 1000.
                    val heroFraction = if (isWide) (measurables.getOrNull(heroIndex)?.parentData as? HeroMarker)?.widthFraction
                            ?: 1.0f else 1.0f

                    val heroPlaceable = measurables.getOrNull(heroIndex)
                        ?.measure(
                            Constraints.fitPrioritizingWidth(
                                minWidth = 0,
                                minHeight = 0,
                                maxWidth = (availableWidth * heroFraction).roundToInt() - (horizontalSpacing / 2),
                                maxHeight = constraints.maxHeight,
                            )
                        )
                    val heroHeight = heroPlaceable?.height ?: 0

                    val aboveHeroPlaceables = mutableListOf<Placeable>()
                    val rightOfHeroPlaceables = mutableListOf<Placeable>()
                    val belowHeroPlaceables = mutableListOf<Placeable>()

                    /**
                     * Keeps track of the height of elements flowing to the right of the hero element on wide screens, including spacing.
                     */
                    var heightIncludingSpacingOfRightElements = 0

                    // Each child before the hero goes above it, and each child after it goes
                    // either to the right column or below.
                    measurables.forEachIndexed { index, measurable ->
                        if (index < heroIndex) {
                            aboveHeroPlaceables += measurable.measure(
                                Constraints.fitPrioritizingWidth(
                                    minWidth = 0,
                                    minHeight = 0,
                                    maxWidth = availableWidth,
                                    maxHeight = constraints.maxHeight,
                                )
                            )
                        } else if (index != heroIndex) {
                            // A full-width child pushes the running height up to the hero's
                            // height, so this child and every later one go below the hero.
                            if (measurable.parentData == FullWidthMarker) {
                                heightIncludingSpacingOfRightElements = heroHeight
                            }

                            // Example: hero height 500, right children 200 and 250, spacing 16:
                            // the running height becomes 216, then 482, still under 500, so a
                            // third child also joins the right column. A child is admitted
                            // whenever the running height is under the hero's, so the column can
                            // end up taller than the hero.
                            if (!isWide || heightIncludingSpacingOfRightElements >= heroHeight) {
                                belowHeroPlaceables += measurable.measure(
                                    Constraints.fitPrioritizingWidth(
                                        minWidth = 0,
                                        minHeight = 0,
                                        maxWidth = availableWidth,
                                        maxHeight = constraints.maxHeight,
                                    )
                                )
                            } else {
                                val placeable = measurable.measure(
                                    Constraints.fitPrioritizingWidth(
                                        minWidth = 0,
                                        minHeight = 0,
                                        maxWidth = ((1 - heroFraction) * availableWidth).roundToInt() - (horizontalSpacing / 2),
                                        maxHeight = constraints.maxHeight,
                                    )
                                )
                                // The running height includes a gap after every right-column
                                // child, so it is used only to decide placement and not for the
                                // final size.
                                heightIncludingSpacingOfRightElements += placeable.height + verticalSpacing
                                rightOfHeroPlaceables += placeable
                            }
                        }
                    }

                    // Total height of the content above and to the right of the hero component
                    val heightAboveHero = topPadding + aboveHeroPlaceables.sumOf { it.height } + (verticalSpacing * aboveHeroPlaceables.size)
                    // n right-column children have n - 1 gaps between them, and an empty column
                    // adds no spacing.
                    val heightToTheRightOfHero = rightOfHeroPlaceables.sumOf { it.height } + (verticalSpacing * (if (rightOfHeroPlaceables.isEmpty()) 0 else rightOfHeroPlaceables.size - 1))
                    // The band holding the hero and its right column is as tall as the taller of
                    // the two.
                    val heroAndToTheRightOfHeroHeight = max(heroHeight, heightToTheRightOfHero)
                    // The m gaps here cover the gap between the hero band and the first child
                    // below, plus the gaps between the below children, so no gap is added after
                    // the last child.
                    val heightBelowHero = belowHeroPlaceables.sumOf { it.height } + (verticalSpacing * belowHeroPlaceables.size)
                    val totalHeight = heightAboveHero + heroAndToTheRightOfHeroHeight + heightBelowHero + bottomPadding

                    return layout(constraints.maxWidth, totalHeight) {
                        var yOffset = topPadding

                        aboveHeroPlaceables.forEach {
                            it.placeRelative(startPadding, yOffset)
                            yOffset += it.height + verticalSpacing
                        }

                        heroPlaceable?.placeRelative(startPadding, yOffset)

                        // The offset applies only when the right column is shorter than the hero.
                        // Example: hero 500, column 300 gives 100 for CenterVertically and 200 for
                        // Bottom. Top uses a fixed 16.dp rather than 0. Any other alignment throws
                        // IllegalArgumentException during placement.
                        val verticalOffset =
                            if (heightToTheRightOfHero >= heroHeight) {
                                0 // No need to add any offset
                            } else when (secondColumnVerticalAlignment) {
                                Alignment.Top -> 16.dp.roundToPx()
                                Alignment.CenterVertically -> (heroHeight - heightToTheRightOfHero) / 2
                                Alignment.Bottom -> (heroHeight - heightToTheRightOfHero)
                                else -> throw IllegalArgumentException("Unsupported vertical alignment: $secondColumnVerticalAlignment")
                            }

                        // The right column starts at the measured hero width plus start padding
                        // and gap; placeRelative mirrors this position in right-to-left layouts.
                        var yOffsetRightOfHero = yOffset
                        rightOfHeroPlaceables.forEach {
                            it.placeRelative(
                                (heroPlaceable?.width ?: 0) + startPadding + horizontalSpacing,
                                yOffsetRightOfHero + verticalOffset
                            )
                            yOffsetRightOfHero += it.height + verticalSpacing
                        }

                        // Content below the band starts under whichever is lower, the hero or the
                        // right column, each followed by one vertical gap.
                        yOffset += heroHeight + verticalSpacing
                        if (yOffsetRightOfHero >= yOffset) {
                            yOffset = yOffsetRightOfHero
                        }

                        belowHeroPlaceables.forEach {
                            it.placeRelative(startPadding, yOffset)
                            yOffset += it.height + verticalSpacing
                        }
                    }
                }
            }
        }
    )
}
