package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract.Event
import com.ralnenix.blossom.productdetail.ui.format
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.ui.components.BlossomModalBottomSheet
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Sheet that asks for the variant before a product goes to the basket: the variants of each
 * dimension (a click selects one), the custom name of a voucher, the wishlist icon and the
 * add-to-basket button. A voucher is added with the typed name.
 */
@Composable
internal fun VariantSelectionSheet(
    scope: CatalogScope,
    dimensionsState: ProductDimensions.Content?,
    addToBasketState: AddToBasketButton?,
    style: ProductDimensions.Config.Style?,
    onDismissRequest: () -> Unit,
    onVariantSelected: (Event) -> Unit,
    notificationState: String,
    onNotificationStateChange: (String) -> Unit,
    onAddToBasketClick: (Event) -> Unit,
    onNotifyMeClick: (Event) -> Unit,
    onWishlistClick: (productId: String, isWishlisted: Boolean) -> Unit,
) {
    val dimensions = when (dimensionsState) {
        is ProductDimensions.FlatDimension -> listOf(dimensionsState.dimension)
        is ProductDimensions.NestedDimensions -> dimensionsState.entries.map { it.dimension }
        is ProductDimensions.VoucherDimension -> listOf(dimensionsState.dimension)
        else -> emptyList()
    }
    val voucher = dimensionsState as? ProductDimensions.VoucherDimension
    BlossomModalBottomSheet(
        title = dimensions.firstOrNull()?.name.orEmpty(),
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._16),
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        ) {
            dimensions.forEach { dimension ->
                // Nested dimensions show each level under its own name; one level is the title.
                if (dimensions.size > 1) Text(text = dimension.name, style = Theme.typography.copy.m.emphasized)
                dimension.variants.forEach { variant ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onVariantSelected(Event.SelectVariant(variant.productId, isColorChange = false)) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = variant.isSelected, onClick = null)
                        Text(text = variant.name, style = Theme.typography.copy.m.regular, modifier = Modifier.weight(1f))
                        Text(text = variant.price.format(), style = Theme.typography.copy.m.regular)
                    }
                }
            }
            if (voucher != null) {
                OutlinedTextField(
                    value = notificationState,
                    onValueChange = { onNotificationStateChange(it.take(voucher.customName.maxLength)) },
                    placeholder = VariantSelectionSheetLambdas.voucherPlaceholder,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (dimensionsState != null) {
                    WishlistIcon(
                        isWishlisted = dimensionsState.isWishlisted,
                        onClick = { onWishlistClick(dimensionsState.productIdForWishlisting, dimensionsState.isWishlisted) },
                        modifier = Modifier,
                    )
                }
                if (addToBasketState != null) {
                    scope.AddToBasketButtonFullWidth(
                        state = addToBasketState,
                        onClick = { event ->
                            // A voucher goes to the basket with the custom name typed above.
                            if (voucher != null && event is Event.AddToBasket) {
                                onAddToBasketClick(Event.AddVoucherToBasket(event.productId, notificationState))
                            } else {
                                onAddToBasketClick(event)
                            }
                        },
                        onNotifyMeClick = onNotifyMeClick,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
