package com.ralnenix.blossom.ogkitcompat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralnenix.blossom.ui.components.rememberScrollAwareSheetState
import com.stefanoq21.material3.navigation.BottomSheetNavigator

/**
 * [@Composable][Composable] content delegate function that provides
 * [BottomSheetNavigator]s for content to be built with for [TabScaffoldContent].
 */
class BottomSheetHostContent(private val activity: MainActivity) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Created once here and shared, so every tab's navigator drives one and the same sheet state.
    val sheetConfirmedPartiallyExpandedState = rememberScrollAwareSheetState()
    // One navigator per tab, all sharing the same sheet state
    val tabIdToBottomSheetNavigatorMap =
        remember(activity.bottomNavViewModel.tabIds) {
          // Rebuilt only when the tab ids change; every navigator is then new, and earlier sheet
          // navigation state is dropped.
          activity.bottomNavViewModel.tabIds.associateWith {
            BottomSheetNavigator(sheetConfirmedPartiallyExpandedState)
          }
        }
    activity.BottomSheetNavigationHost(
        bottomSheetNavigatorsPerTab = tabIdToBottomSheetNavigatorMap,
        content = TabScaffoldContent(activity, tabIdToBottomSheetNavigatorMap))
  }
}
