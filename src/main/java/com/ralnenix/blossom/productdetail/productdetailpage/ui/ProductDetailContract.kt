/*
 * Defines the closed set of types that a product detail screen exchanges: the State it renders,
 * one-shot Effects and user or lifecycle Events. Each nested hierarchy is sealed, so a `when` over
 * State, Effect or Event can be exhaustive, and adding a subtype forces every such `when` to
 * handle it. A State value is exactly one of Loading, Error or ProductDetailScreen.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui

import androidx.lifecycle.SavedStateHandle
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.blossom.ui.components.error.ErrorType

/**
 * Only groups the nested hierarchies; none of them implements this interface itself.
 */
internal sealed interface ProductDetailContract {

    sealed interface State {
        /**
         * A loading state indicates that data has been requested.
         */
        data object Loading : State

        /**
         * A error state indicates that an error has occurred when loading the data.
         */
        data class Error(val type: ErrorType) : State

        /**
         * The screen model is written fully qualified because, inside this scope, the simple name
         * ProductDetailScreen would resolve to this nested class itself.
         */
        data class ProductDetailScreen(
            val screen: com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen,
            val mayAddToBasketDirectly: Boolean,
        ) : State
    }

    sealed interface Effect {
        data object ResetA11yFocus : Effect
    }

    sealed interface Event {
        data class RecommendedProductClick(
            val product: ProductRecommendations.RecommendedProduct,
            val recommendationsId: String,
        ) : Event

        data class ShippingInfoClick(val conditionsUrl: String) : Event

        data class DocumentLinkClick(val url: String) : Event

        data class NotifyMeClick(val url: String) : Event

        data class ProductShare(val sharingData: ProductHeader.SharingData) : Event

        data class SizeAdvisorClick(val url: String) : Event

        data class Retry(
            val shouldDelayLoading: Boolean,
        ) : Event

        data class CopyPromoBannerCode(val code: String) : Event

        data class AddVoucherToBasket(val productId: String, val customName: String) : Event

        data class SelectVariant(val productId: String, val isColorChange: Boolean) : Event

        data class AddToBasket(val productId: String) : Event

        data class WishlistIconClick(val productId: String, val isWishlisted: Boolean) : Event


        data class WriteReviewClick(
            val url: String,
        ) : Event

        data class ReviewsClick(
            val reviewsUrl: String
        ) : Event

        /**
         * Carries no data, so as a data object every Resume is the same instance and compares
         * equal.
         */
        data object Resume : Event

        data class TrackingEvent(val event: OGEvent) : Event

        /**
         * Signals that the given [SavedStateHandle] is available.
         */
        data class SavedStateHandleAvailable(val savedStateHandle: SavedStateHandle) : Event
    }
}
