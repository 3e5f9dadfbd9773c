/*
 * Lays out a top app bar from five slots: background surface, navigation icon, title, action icons
 * and an optional second line. It uses a custom measure policy that measures the icons first so
 * the title gets the leftover width, then places everything within the main bar height. An
 * optional Material3 scroll behavior is shared three ways: dragging the bar writes its height
 * offset, measuring writes its offset limit, and placement reads the offset to shrink the bar by
 * collapsing the second line.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.ralnenix.ogkit.ui.theme.LocalOGColors

import com.ralnenix.ogkit.ui.util.asContentColorFor

import kotlin.math.roundToInt

public class OGKitTopAppBarLayoutContent(
    private val modifier: Modifier,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val navigationIconEndPadding : Dp,
    private val titleHorizontalArrangement: Arrangement.Horizontal,
    private val mainAppBarHeight : Dp,
    private val navigationIcon: @Composable () -> Unit,
    private val title: @Composable () -> Unit,
    private val actions: @Composable () -> Unit,
    private val secondLineContent: @Composable (() -> Unit)?,
): @Composable () -> Unit{

    @Composable
    override fun invoke() {
        // Set up support for resizing the top app bar when vertically dragging the bar itself.
        val appBarDragModifier = if (scrollBehavior != null) {
            // Modifier.composed lets the draggable state be remembered for the element this
            // modifier lands on. Each drag delta in pixels is added straight to heightOffset. On
            // release, the velocity and the behavior's fling and snap specs go to settleAppBar.
            Modifier.composed {
                Modifier.draggable(
                    orientation = Orientation.Vertical,
                    state =
                    rememberDraggableState { delta ->
                        scrollBehavior.state.heightOffset = scrollBehavior.state.heightOffset + delta
                    },
                    onDragStopped = { velocity ->
                        settleAppBar(
                            scrollBehavior.state,
                            velocity,
                            scrollBehavior.flingAnimationSpec,
                            scrollBehavior.snapAnimationSpec
                        )
                    }
                )
            }
        } else {
            // Without a scroll behavior the bar cannot be dragged and keeps its full height.
            Modifier
        }
        // All five children are always emitted, even when secondLineContent is null, because the
        // policy calls first on each layout id and would throw NoSuchElementException for a
        // missing one. Inset padding comes before the drag modifier and the clip, so both act
        // inside the insets.
        Layout(
            content = {
                Box(
                    modifier =
                    Modifier.layoutId("surface").fillMaxSize().background(LocalOGColors.current.topAppBarElement.background, RectangleShape)
                )
                Box(
                    modifier = Modifier.layoutId("navigationIcon"),
                    propagateMinConstraints = false,
                    contentAlignment = Alignment.TopStart,
                ) { asContentColorFor(
                    LocalOGColors.current.topAppBarElement.action,
                    navigationIcon,
                ) }
                Box(
                    modifier = Modifier.layoutId("title"),
                    propagateMinConstraints = false,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The title gets the theme's title color while both icon slots get the action
                    // color; the second line is composed as given.
                    asContentColorFor(
                        LocalOGColors.current.topAppBarElement.title,
                        title,
                    )
                }
                Box(
                    modifier = Modifier.layoutId("actionIcons"),
                    propagateMinConstraints = false,
                    contentAlignment = Alignment.TopStart,
                ) { asContentColorFor(
                    LocalOGColors.current.topAppBarElement.action,
                    actions,
                ) }
                Box(
                    modifier = Modifier.layoutId("secondLine"),
                    propagateMinConstraints = false,
                    contentAlignment = Alignment.TopStart,
                ) {
                    secondLineContent?.let {
                        it()
                    }
                }
            },
            modifier = modifier
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
                .then(appBarDragModifier)
                // clip after padding so we don't show the title over the inset area
                .clipToBounds(),
            measurePolicy =
            remember(navigationIconEndPadding, titleHorizontalArrangement, mainAppBarHeight, scrollBehavior) {
                // The policy is rebuilt only when one of its four remember keys changes. The
                // scroll offset is read during measure instead, so offset changes remeasure and
                // re-place the bar without rebuilding the policy.
                object : MeasurePolicy {

                    /**
                     * Icons and title are measured with minWidth 0 so a fixed incoming width does
                     * not stretch them; the surface keeps the incoming width constraints.
                     */
                    override fun MeasureScope.measure(
                        measurables: List<Measurable>,
                        constraints: Constraints
                    ): MeasureResult {
                        // Measure navigation icon.
                        val navigationIconPlaceable =
                            measurables
                                .first { it.layoutId == "navigationIcon" }
                                .measure(constraints.copy(minWidth = 0))
                        // Converted to whole pixels once; this Int shadows the Dp property for the
                        // rest of measure.
                        val navigationIconEndPadding = navigationIconEndPadding.roundToPx()
                        // Measure action icons.
                        val actionIconsPlaceable =
                            measurables
                                .first { it.layoutId == "actionIcons" }
                                .measure(constraints.copy(minWidth = 0))

                        // Example with maxWidth 400, a 48 px navigation icon, 16 px end padding
                        // and 96 px of actions: a centered title gets 400 - 2 * max(64, 96) = 208
                        // px, keeping equal margins. Any other arrangement gets 400 - 48 - 16 - 96
                        // = 240 px. A negative width is coerced to 0 when the title is measured.
                        val maxTitleWidth =
                            if (titleHorizontalArrangement == Arrangement.Center) {
                                // TODO: If CenterAlignedTopAppBar's title does not fit into it's container,
                                //  it's expected to push the action icon to the edge, despite of the
                                //  requested padding. However on TopAppBar, it's not happening on
                                //  position of the navigation icon. Figure whether we could keep this expectation
                                //  without respecting the pad between the icon and a title. Currently
                                //  it are workarounded by taking into account only the size of larger icon
                                //  from both sides, and pushing both icons to the edges if the
                                //  title exceeds the available space.
                                val iconOffset =
                                    maxOf(
                                        (navigationIconPlaceable.width + navigationIconEndPadding),
                                        actionIconsPlaceable.width
                                    )
                                constraints.maxWidth - 2 * (iconOffset)
                            } else {
                                constraints.maxWidth -
                                    navigationIconPlaceable.width -
                                    navigationIconEndPadding -
                                    actionIconsPlaceable.width
                            }

                        // Measure title
                        val titlePlaceable =
                            measurables
                                .first { it.layoutId == "title" }
                                .measure(
                                    constraints.copy(minWidth = 0, maxWidth = maxTitleWidth.coerceAtLeast(0))
                                )

                        // Measure the surface within the main bar height and the second line below it.
                        val mainAppBarHeight = mainAppBarHeight.roundToPx()
                        // Capped at the main bar height, so the background covers the main row
                        // only.
                        val surfacePlaceable =
                            measurables
                                .first { it.layoutId == "surface" }
                                .measure(constraints.copy(maxHeight = mainAppBarHeight.coerceAtLeast(0)))

                        // The second line may use whatever height remains below the main row.
                        val secondLinePlaceable =
                            measurables
                                .first { it.layoutId == "secondLine" }
                                .measure(constraints.copy(maxHeight = (constraints.maxHeight - mainAppBarHeight).coerceAtLeast(0)))
                        if (scrollBehavior != null) {
                            // The limit is kept at the negative second line height, so collapsing
                            // hides at most the second line and never the main row. The state is
                            // written only when that height changes.
                            if (scrollBehavior.state.heightOffsetLimit != -secondLinePlaceable.height.toFloat()) {
                                // initial composition after change
                                scrollBehavior.state.heightOffsetLimit = -secondLinePlaceable.height.toFloat()
                                // Self-assignment reruns the Material3 TopAppBarState setter,
                                // which clamps the offset between the new limit and 0. This keeps
                                // a shorter second line from leaving the offset past its limit.
                                scrollBehavior.state.heightOffset = scrollBehavior.state.heightOffset
                            }
                        }

                        // After clamping the offset is 0 or negative; with no scroll behavior it
                        // is 0.
                        val heightOffset = scrollBehavior?.state?.heightOffset?.roundToInt() ?: 0

                        // Example: a 56 px second line, 64 px main bar and offset -20 give 100 px;
                        // at the -56 limit only the 64 px main row remains.
                        val layoutHeight = secondLinePlaceable.height + mainAppBarHeight + heightOffset

                        // Placement order sets drawing order: the second line is placed first, so
                        // the surface and the main row draw over it as it slides up.
                        return layout(constraints.maxWidth, layoutHeight) {
                            // The second line moves up by the same offset the layout loses, so its
                            // bottom stays on the bar's bottom edge.
                            secondLinePlaceable.placeRelative(0, mainAppBarHeight + heightOffset)
                            surfacePlaceable.placeRelative(0, 0)
                            // Vertically centered in the main bar height, not the whole layout, so
                            // the icons stay put while the second line collapses; placeRelative
                            // mirrors x in right-to-left layouts.
                            navigationIconPlaceable.placeRelative(
                                0,
                                (mainAppBarHeight - navigationIconPlaceable.height) / 2
                            )
                            // Center uses the full width, End sits flush against the action icons,
                            // and anything else starts after the navigation icon and its padding.
                            // With the numbers above, a 208 px centered title lands at x = 96.
                            titlePlaceable.placeRelative(
                                x =
                                if (titleHorizontalArrangement == Arrangement.Center) {
                                    (constraints.maxWidth - titlePlaceable.width) / 2
                                } else if (titleHorizontalArrangement == Arrangement.End) {
                                    (constraints.maxWidth -
                                        titlePlaceable.width -
                                        actionIconsPlaceable.width)
                                } else {
                                    (navigationIconPlaceable.width + navigationIconEndPadding)
                                },
                                y = (mainAppBarHeight - titlePlaceable.height) / 2
                            )
                            // Flush with the trailing edge of the full width.
                            actionIconsPlaceable.placeRelative(
                                x = constraints.maxWidth - actionIconsPlaceable.width,
                                y = (mainAppBarHeight - actionIconsPlaceable.height) / 2,
                            )
                        }
                    }
                }
            }
        )
    }
}
