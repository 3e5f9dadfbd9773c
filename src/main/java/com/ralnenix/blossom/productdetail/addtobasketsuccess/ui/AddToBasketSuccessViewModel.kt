/*
 * Runs the screen shown after a product is added to the basket. It starts in State.Loading and
 * loads screen data for the product right away. The Either result is mapped to the content state
 * or State.Error. User events become navigation calls, wishlist add or remove calls and tracking
 * calls. ViewModelArgs supplies the product id and optional detail screen id for every load.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.tracking.event.Interaction.ProductDetailSelectVariant.ByRecommendations
import com.ralnenix.blossom.productdetail.addtobasketsuccess.data.GetAddToBasketSuccessScreenUseCase
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessContract.Event
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessContract.State
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.RemoveProductFromWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.TrackingUseCase
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

internal class AddToBasketSuccessViewModel(
    private val viewModelArgs: ViewModelArgs,
    private val getAddToBasketSuccessScreenUseCase: GetAddToBasketSuccessScreenUseCase,
    private val navigator: Navigator,
    private val trackingUseCase: TrackingUseCase,
    private val addProductToWishlistUseCase: AddProductToWishlistUseCase,
    private val removeProductFromWishlistUseCase: RemoveProductFromWishlistUseCase,
) : BaseViewModel<State, Event>(initialState = State.Loading) {

    init {
        // The use case result goes to the base class's updateStateFromData with a mapper: Success
        // wraps the value as screen content, and Error keeps the error for the error state.
        updateStateFromData(
            getAddToBasketSuccessScreenUseCase(
                viewModelArgs.productId,
                viewModelArgs.detailScreenId
            )
        ) { data ->
            when (data) {
                is Either.Success -> State.AddToBasketSuccessScreen(data.value)
                is Either.Error -> State.Error(data.error)
            }
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            // Retry repeats the init load with the same product and screen ids and the same
            // mapping, so both paths must change together.
            Event.Retry -> {
                val productId = viewModelArgs.productId
                updateStateFromData(
                    getAddToBasketSuccessScreenUseCase(
                        productId,
                        viewModelArgs.detailScreenId
                    )
                ) { data ->
                    when (data) {
                        is Either.Success -> State.AddToBasketSuccessScreen(data.value)
                        is Either.Error -> State.Error(data.error)
                    }
                }

            }
            is Event.RecommendedProductClick -> {
                val productId = event.product.productId
                val variationId = event.product.secondaryId
                val variationIdEnding = if (variationId != null) "-$variationId" else ""
                val deepLink =
                    "app://productDetail/${productId}$variationIdEnding"
                navigator.navigate(deepLink)
                // Tracking is sent after the navigate call and records the recommendation list id
                // with the clicked product's id and title.
                trackingUseCase.trackEvent(
                    ByRecommendations(
                        recommendationsId = event.recommendationsId,
                        itemId = event.product.productId,
                        itemName = event.product.title
                    )
                )
            }
            is Event.WishlistIconClick -> {
                val productId = event.productId
                val isWishlisted = event.isWishlisted
                // isWishlisted is the state before the click, so true removes the product and
                // false adds it. The call runs in viewModelScope, so it is tied to this
                // ViewModel's lifetime.
                viewModelScope.launch {
                    if (isWishlisted) {
                        removeProductFromWishlistUseCase(productId)
                    } else {
                        addProductToWishlistUseCase(productId)
                    }
                }
            }
            is Event.ShowBasketClick -> {
                navigator.navigate(event.url)
            }
            is Event.ContinueShoppingClick -> {
                // A null url makes this a no-op with no navigation.
                event.url?.let { navigator.navigate(it) }
            }
            is Event.TrackingEvent -> trackingUseCase.trackEvent(event.event)
        }
    }

    @Serializable
    data class ViewModelArgs(val productId: String, val detailScreenId: String? = null)
}
