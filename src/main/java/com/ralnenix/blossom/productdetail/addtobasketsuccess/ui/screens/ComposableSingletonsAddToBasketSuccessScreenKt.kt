/*
 * Holds the content lambda that renders an add-to-basket success spec, picking the loading,
 * success or error screen from its state. The success branch gets the spec's event callback plus a
 * back action routed to the current back-pressed dispatcher. The error branch turns the error
 * screen's action into a Retry event.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessContract
import com.ralnenix.blossom.ui.components.error.ErrorScreen
import com.ralnenix.blossom.ui.components.error.ErrorType
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object ComposableSingletonsAddToBasketSuccessScreenKt {
  internal val addToBasketSuccessScreenContent: @Composable CatalogScope.(AddToBasketSuccessScreenSpec) -> Unit = { spec ->
        // The dispatcher may be missing; the success screen is still shown then.
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        when (val state = spec.state) {
          // Loading shows only the loading screen, so no events are sent from this branch.
          AddToBasketSuccessContract.State.Loading -> LoadingScreen()
          is AddToBasketSuccessContract.State.AddToBasketSuccessScreen -> {
            AddToBasketSuccess(
              state.screen,
              spec.onEvent,
              { onBackPressedDispatcher?.onBackPressed() }
            )
          }
          is AddToBasketSuccessContract.State.Error -> {
            // Any error shows the generic error screen, and its action requests the screen again.
            ErrorScreen(
              ErrorType.GENERIC,
              { spec.onEvent(AddToBasketSuccessContract.Event.Retry) }
            )
          }
        }
  }
}
