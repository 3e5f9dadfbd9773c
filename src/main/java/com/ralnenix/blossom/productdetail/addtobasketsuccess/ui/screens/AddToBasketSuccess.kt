/*
 * Renders the confirmation view shown after a product is added to the basket, from a list of
 * screen components. The main composable reports a screen-view tracking event and splits the
 * components into action buttons and list content. It then lays out a title row, a weighted
 * scrolling list, a divider and a button column, top to bottom. Every click or scroll is turned
 * into a contract Event and passed to onEvent. The two button helpers also call onDismiss first,
 * and they receive the catalog scope explicitly.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessScreen
import com.ralnenix.appkit.nativeui.model.ui.AddedProduct
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.components.AddedProduct
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.Content as RecommendationsContent
import com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewRecommendation
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessContract.Event
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductRecommendations
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.productdetail.ui.ThinHorizontalDivider
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.ui.components.BottomSheetTitleRow
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthM
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * onEvent receives every user action from this screen, and onDismiss is invoked only by the two
 * bottom buttons, before their own event.
 */
@Composable
internal fun CatalogScope.AddToBasketSuccess(
    screen: AddToBasketSuccessScreen,
    onEvent: (Event) -> Unit,
    onDismiss: () -> Unit,
) {
    // This is placed ahead of any layout, so the confirmation view is tracked whichever components
    // the screen contains.
    TrackEvent(event = View.Screen.ProductDetailConfirmation)
    // Buttons are shown below the scrollable list, everything else inside it.
    val (bottomButtons, contentComponents) = screen.components.partition {
        // partition keeps the original relative order in both lists. For example, [AddedProduct,
        // ContinueShopping, Recommendations, ShowBasket] yields buttons [ContinueShopping,
        // ShowBasket] and content [AddedProduct, Recommendations].
        it is ContinueShoppingButton || it is ShowBasketButton
    }
    // The outer column fills the available space, and the bottom padding keeps the button column
    // off the lower edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = Theme.dimensions.spacing._8)
    ) {
        // The title text comes from a localisation key rather than from the screen model.
        val title = l10n.resolve("productDetail.basketSuccessView.title")
        BottomSheetTitleRow(
            title = title,
            modifier = Modifier.background(Theme.colors.background.background0, RectangleShape),
            color = Theme.colors.accent.success,
            startIcon = Theme.assets.__24x24.success.getPainter(),
        )
        // Remembering the list state keeps the scroll position across recompositions.
        val scrollState = rememberLazyListState()
        // weight(1f) gives the list only the height left after the title, divider and buttons.
        // When content is tall, only the list scrolls and the buttons stay visible.
        LazyColumn(
            state = scrollState,
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(vertical = Theme.dimensions.spacing._16)
        ) {
            // Each content component becomes one unkeyed lazy item, so items are identified by
            // position in contentComponents.
            contentComponents.forEach { component ->
                item {
                    when (component) {
                        is AddedProduct -> {
                            // The added product and its divider share one item, so they scroll
                            // together. The product gets horizontal screen padding but the divider
                            // does not.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                            ) {
                                AddedProduct(
                                    addedProduct = component,
                                    modifier = Modifier.padding(
                                        start = horizontalScreenPadding,
                                        end = horizontalScreenPadding
                                    )
                                )
                                // The divider separates the added product from the items below,
                                // with 16-unit spacing above and below.
                                ThinHorizontalDivider(
                                    modifier = Modifier.padding(
                                        top = Theme.dimensions.spacing._16,
                                        bottom = Theme.dimensions.spacing._16
                                    )
                                )
                            }
                        }

                        is ProductRecommendations -> {
                            // The recommendations' trackingId is unwrapped inside the click and
                            // scroll lambdas, so it is read when the callback fires. The same id
                            // is used for both the product click and the scroll-tracking event.
                            // Wishlist clicks pass the product id and flag through unchanged.
                            ProductRecommendations(
                                component = component,
                                onProductClick = { product ->
                                    onEvent(Event.RecommendedProductClick(product, component.unwrap<RecommendationsContent>().trackingId))
                                },
                                onWishlistButtonClick = { productId, isWishlisted ->
                                    onEvent(Event.WishlistIconClick(productId, isWishlisted))
                                },
                                onScroll = {
                                    onEvent(
                                        Event.TrackingEvent(
                                            ProductDetailViewRecommendation(
                                                eventScenario = ProductDetailViewRecommendation.Scenario.Confirmation,
                                                recommendationsId = component.unwrap<RecommendationsContent>().trackingId,
                                            )
                                        )
                                    )
                                },
                            )
                        }

                        // Rendered below the list.
                        is ContinueShoppingButton,
                        is ShowBasketButton -> {}
                    }
                }
            }
        }
        // The divider marks the boundary between the scrolling list and the fixed button area.
        HorizontalDivider(
            Modifier.padding(bottom = Theme.dimensions.spacing._16)
        )
        // Buttons are stacked with 8-unit spacing, in the order they appeared in
        // screen.components.
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalScreenPadding),
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
            horizontalAlignment = Alignment.Start
        ) {
            bottomButtons.forEach { button ->
                when (button) {
                    is ContinueShoppingButton -> {
                        // Inside this Column lambda, `this` is the column scope, so the
                        // CatalogScope receiver of AddToBasketSuccess is passed explicitly by its
                        // label.
                        ContinueShoppingButton(this@AddToBasketSuccess, button, onEvent, onDismiss)
                    }

                    is ShowBasketButton -> {
                        ShowBasketButton(this@AddToBasketSuccess, button, onEvent, onDismiss)
                    }
                }
            }
        }
    }
}

/**
 * This renders a secondary-style full-width button. On click it calls onDismiss, then emits
 * ContinueShoppingClick with the URL unwrapped from the button's content.
 */
@Composable
internal fun ContinueShoppingButton(
    scope: CatalogScope,
    button: ContinueShoppingButton,
    onEvent: (Event) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val l10n = l10n
    scope.SecondaryButtonFullwidthM(
        text = l10n.resolve("productDetail.basketSuccessView.continueShopping"),
        onClick = {
            onDismiss()
            onEvent(Event.ContinueShoppingClick(button.unwrap<ContinueShoppingButton.Content>().continueShoppingUrl))
        },
        modifier = modifier,
    )
}

/**
 * This mirrors ContinueShoppingButton but uses the primary style, and it emits ShowBasketClick
 * with the basket URL. The order is the same: dismiss first, then the event.
 */
@Composable
internal fun ShowBasketButton(
    scope: CatalogScope,
    button: ShowBasketButton,
    onEvent: (Event) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val l10n = l10n
    scope.PrimaryButtonFullwidthM(
        text = l10n.resolve("productDetail.basketSuccessView.goToBasket"),
        onClick = {
            onDismiss()
            onEvent(Event.ShowBasketClick(button.unwrap<ShowBasketButton.Content>().basketUrl))
        },
        modifier = modifier,
    )
}
