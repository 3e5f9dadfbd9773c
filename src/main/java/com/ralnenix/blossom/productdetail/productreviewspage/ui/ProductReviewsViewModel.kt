/*
 * Loads a product's reviews into screen state and handles the page's user events. The
 * constructor's init asks the reviews use case for the product, and maps a success or an error
 * into a state. Retry repeats that same load. Sort and show-more events pass the screen id to
 * their use cases and speak an accessibility announcement. Write-review events navigate to a URL.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.productdetail.productreviewspage.data.GetProductReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.ShowMoreReviewsUseCase
import com.ralnenix.blossom.productdetail.productreviewspage.data.SortProductReviewsUseCase
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

import kotlinx.serialization.Serializable

/**
 * The state starts as Loading until the first result is mapped. Nothing is the base view model's
 * second type argument.
 */
public class ProductReviewsViewModel(
    private val viewModelArgs: ViewModelArgs,
    private val getProductReviewsUseCase: GetProductReviewsUseCase,
    private val sortProductReviewsUseCase: SortProductReviewsUseCase,
    private val showMoreReviewsUseCase: ShowMoreReviewsUseCase,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val navigator: Navigator,
    private val l10n: OGL10n,
) : BaseViewModel<ProductReviewsContract.State, Nothing>(
    initialState = ProductReviewsContract.State.Loading,
) {

    init {
        // The lambda turns each Either result into a state. Success keeps the route's focused
        // review index and expand flag with the screen, while Error carries the error value.
        updateStateFromData(getProductReviewsUseCase(viewModelArgs.productId)) { eitherScreen ->
            when (eitherScreen) {
                is Either.Success -> ProductReviewsContract.State.ProductReviewsScreen(
                    screen = eitherScreen.value,
                    focusedReviewIndex = viewModelArgs.focusedReviewIndex,
                    showExpandButton = viewModelArgs.showExpandButton,
                )
                is Either.Error -> ProductReviewsContract.State.Error(eitherScreen.error)
            }
        }
    }

    /**
     * Meant to receive every user action from the screen. The when covers the four event types in
     * the contract.
     */
    public fun onEvent(event: ProductReviewsContract.Event) {
        when (event) {
            is ProductReviewsContract.Event.WriteReview -> {
                // Leaves this page by handing the event's URL to the navigator.
                navigator.navigate(event.writeReviewUrl)
            }
            is ProductReviewsContract.Event.Sort -> {
                // The sort is keyed by the screen id carried in the event. This branch sets no
                // state itself.
                sortProductReviewsUseCase(
                    option = event.sortingOption,
                    screenId = event.screenId,
                )
                // Tells assistive technology users that the list was re-sorted, since the change
                // may not be visible to them.
                accessibilityAnnouncer.announceForAccessibility(
                    getString("productReview.Sort.updated.accessibility"),
                )
            }
            is ProductReviewsContract.Event.ShowMore -> {
                // Asks the use case for the next page of the given screen. This branch sets no
                // state itself.
                showMoreReviewsUseCase(screenId = event.screenId)
                // The placeholder takes the page size, so reviewsPerPage 10 inserts "10" into the
                // message.
                accessibilityAnnouncer.announceForAccessibility(
                    getString(
                        "productDetail.review.pagination.loaded.accessibility",
                        "%{reviewsPerPage}" to event.reviewsPerPage.toString(),
                    ),
                )
            }
            ProductReviewsContract.Event.Retry -> {
                // Repeats the init load with the same product id and mapping, so a successful
                // retry yields the same state shape as the first load.
                updateStateFromData(getProductReviewsUseCase(viewModelArgs.productId)) { eitherScreen ->
                    when (eitherScreen) {
                        is Either.Success -> ProductReviewsContract.State.ProductReviewsScreen(
                            screen = eitherScreen.value,
                            focusedReviewIndex = viewModelArgs.focusedReviewIndex,
                            showExpandButton = viewModelArgs.showExpandButton,
                        )
                        is Either.Error -> ProductReviewsContract.State.Error(eitherScreen.error)
                    }
                }
            }
        }
    }

    /**
     * Serializable, so these arguments can be stored and restored as plain data.
     * focusedReviewIndex is null when no review is focused.
     */
    @Serializable
    public data class ViewModelArgs(
        val productId: String,
        val focusedReviewIndex: Int?,
        val showExpandButton: Boolean,
    )
}
