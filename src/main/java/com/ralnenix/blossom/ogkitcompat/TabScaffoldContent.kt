package com.ralnenix.blossom.ogkitcompat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

import androidx.navigation.NavBackStackEntry

import com.ralnenix.blossom.ui.bettertoast.BetterToastHost
import com.stefanoq21.material3.navigation.BottomSheetNavigator
import com.urbanairship.job.RateLimiter

/**
 * [@Composable][Composable] content delegate function that lays out the tab
 * navigation content with a [BetterToastHost] above the [MainActivity.BottomNavigation].
 */
class TabScaffoldContent(
  private val activity: MainActivity,
  private val bottomSheetNavigatorsPerTab: @JvmSuppressWildcards Map<String, BottomSheetNavigator>
) : @Composable () -> Unit {

  @OptIn(ExperimentalComposeUiApi::class)
  @Composable
  override fun invoke() {
    Column(
        modifier =
          androidx.compose.ui.Modifier
            .fillMaxSize()
            .semantics {
              // Exposes test tags as resource ids, so UI tests can find nodes by id.
              testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // The bottom navigation covers the bottom system bar inset, so only the part of its
      // height beyond that inset is consumed for the content above it
      val bottomNavigationHeight = remember { mutableStateOf(value = 0.dp) }
      val systemBarsBottomPadding =
        WindowInsets.systemBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
      // Example: a navigation bar 80.dp tall over a 24.dp bottom inset consumes 56.dp. If the
      // inset is taller than the bar, 0.dp is consumed and never a negative value.
      val consumedBottomPadding =
        (bottomNavigationHeight.value - systemBarsBottomPadding).coerceAtLeast(0.dp)
      // The weight lets this box take all the height the bottom navigation below it leaves free.
      Box(
          modifier =
            androidx.compose.ui.Modifier
              .weight(weight = 1f)
              .consumeWindowInsets(PaddingValues(bottom = consumedBottomPadding)),
          contentAlignment = Alignment.TopStart
      ) {
        // Remembered so each lambda keeps the same identity across recompositions; all four return
        // no transition.
        val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
          remember { { EnterTransition.None } }
        val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
          remember { { ExitTransition.None } }
        val popEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
          remember { { EnterTransition.None } }
        val popExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
          remember { { ExitTransition.None } }
        val transitions =
          RateLimiter().apply {
            clock = enter
            hits = exit
            rules = popEnter
            lock = popExit
          }
        // Each tab's single bottom sheet navigator is wrapped in a one-element list under the same
        // tab id.
        activity.NavigationContent(
          null,
          transitions,
          bottomSheetNavigatorsPerTab.mapValues { entry -> listOf(entry.value) }
          )
        // Declared after the navigation content, so toasts draw above it, aligned to the bottom of
        // this box.
        BetterToastHost(modifier = androidx.compose.ui.Modifier.align(alignment = Alignment.BottomCenter))
      }
      val density = LocalDensity.current
      // Keyed on density so a density change rebuilds the px-to-dp conversion. The height is
      // stored in state, so the inset calculation above is recomputed on the next recomposition.
      // Until the first layout pass it is 0.dp.
      val onPositionChanged =
        remember(density) {
          { layoutCoordinates: LayoutCoordinates, _: Offset, _: IntSize ->
            bottomNavigationHeight.value = with(density) { layoutCoordinates.size.height.toDp() }
          }
        }
      // Placed last in the column, below the weighted box, and measured through the callback
      // above.
      activity.BottomNavigation(
          modifier =
            androidx.compose.ui.Modifier.onPositionChanged(onPositionChanged = onPositionChanged)
      )
    }
  }
}
