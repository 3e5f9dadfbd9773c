/*
 * Declares what passes between the add-to-basket success screen and its view model: a sealed State
 * that is loading, an error carrying an OGKitError, or the loaded screen model, and sealed Events
 * the UI sends back for clicks, tracking and retry.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui

import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.RecommendedProduct
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.ogkit.base.resilience.OGKitError

interface AddToBasketSuccessContract {

    sealed interface State {
        data object Loading : State
        data class Error(val error: OGKitError) : State
        /**
         * Fully qualified because this state class has the same simple name as the screen model it
         * wraps.
         */
        data class AddToBasketSuccessScreen(val screen: com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessScreen) : State
    }

    sealed interface Event {
        data class ShowBasketClick(val url: String) : Event
        data class ContinueShoppingClick(val url: String?) : Event
        data class WishlistIconClick(val productId: String, val isWishlisted: Boolean) : Event
        data class RecommendedProductClick(val product: RecommendedProduct, val recommendationsId: String) : Event
        data class TrackingEvent(val event: OGEvent) : Event
        data object Retry : Event
    }

}
