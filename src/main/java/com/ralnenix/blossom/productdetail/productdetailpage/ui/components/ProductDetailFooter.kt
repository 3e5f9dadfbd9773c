/*
 * Builds the product detail page's bottom bar: a divider above a full-width box with background
 * and screen padding, which holds the add-to-basket button when one is given. The price and both
 * click callbacks are passed through unchanged to `AddToBasketButton`, so this composable decides
 * only the layout, the test tag and the skeleton state. When the button is null, the divider and
 * an empty padded box are still drawn.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
internal fun CatalogScope.ProductDetailFooter(
    price: ProductPrice?,
    addToBasketButton: AddToBasketButton?,
    onAddToBasketClick: (ProductDetailContract.Event) -> Unit,
    onNotifyMeClick: (ProductDetailContract.Event) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is drawn even without a button, so the footer's top edge always stays
        // visible.
        HorizontalDivider()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Theme.colors.background.background0, shape = RectangleShape)
                .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._12),
            contentAlignment = Alignment.Center
        ) {
            // With a null button the box is left empty, but it keeps its background and vertical
            // padding, so the footer never collapses.
            if (addToBasketButton != null) {
                // The skeleton follows the button's own loading flag, not the price's; the tag
                // lets UI tests find this footer copy of the button.
                AddToBasketButton(
                    button = addToBasketButton,
                    onAddToBasketClick = onAddToBasketClick,
                    onNotifyMeClick = onNotifyMeClick,
                    modifier = Modifier
                        .testTag("addToBasketFooterButton")
                        .skeletonLoading(addToBasketButton.isLoading),
                    price = price
                )
            }
        }
    }
}
