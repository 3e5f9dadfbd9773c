/*
 * Draws the product page's basket action in two layouts. One is a button by itself; the other is a
 * button beside the price. Both unwrap the button state to its content and pick an add or
 * notify-me button from it. Each choice is turned into an Event that is handed to the matching
 * callback, and the page handles it from there.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract.Event
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthM
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The page's add-to-basket button across the full width: adds the product, or offers the
 * notify-me link when the product cannot be bought.
 */
@Composable
internal fun CatalogScope.AddToBasketButtonFullWidth(
    state: AddToBasketButton,
    onClick: (Event) -> Unit,
    onNotifyMeClick: (Event) -> Unit,
    modifier: Modifier,
) {
    // The content is either AddToBasket, which sends the product id, or NotifyMe, which sends the
    // notify URL. The test tags tell these two buttons apart in UI tests.
    when (val content = state.unwrap<AddToBasketButton.Content>()) {
        is AddToBasketButton.Content.AddToBasket -> PrimaryButtonFullwidthM(
            text = getL10n().resolve("productDetail.addToBasket"),
            onClick = { onClick(Event.AddToBasket(content.productId)) },
            modifier = modifier.testTag("addToBasketButton"),
        )

        is AddToBasketButton.Content.NotifyMe -> SecondaryButtonFullwidthM(
            text = getL10n().resolve("productDetail.notifyMe"),
            onClick = { onNotifyMeClick(Event.NotifyMeClick(content.url)) },
            modifier = modifier.testTag("notifyMeButton"),
        )
    }
}

/**
 * The footer's button: the product's price (when there is one) next to the add-to-basket or
 * notify-me button.
 */
@Composable
internal fun CatalogScope.AddToBasketButton(
    button: AddToBasketButton,
    onAddToBasketClick: (Event) -> Unit,
    onNotifyMeClick: (Event) -> Unit,
    modifier: Modifier,
    price: ProductPrice?,
) {
    // The row always spans the full width, whatever modifier the caller passes; the caller's
    // modifier is applied only to the button.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no price, only the button is shown. Its weight then takes the whole width after
        // spacing.
        if (price != null) {
            ProductPriceRow(price = price.unwrap<ProductPrice.Content>().price, modifier = Modifier.weight(1f))
        }
        // With a price, both children have weight 1 and split the width equally. Example: 360dp
        // minus 16dp of spacing gives 172dp each. This variant adds no test tags.
        when (val content = button.unwrap<AddToBasketButton.Content>()) {
            is AddToBasketButton.Content.AddToBasket -> PrimaryButtonFullwidthM(
                text = getL10n().resolve("productDetail.addToBasket"),
                onClick = { onAddToBasketClick(Event.AddToBasket(content.productId)) },
                modifier = modifier.weight(1f),
            )

            is AddToBasketButton.Content.NotifyMe -> SecondaryButtonFullwidthM(
                text = getL10n().resolve("productDetail.notifyMe"),
                onClick = { onNotifyMeClick(Event.NotifyMeClick(content.url)) },
                modifier = modifier.weight(1f),
            )
        }
    }
}
