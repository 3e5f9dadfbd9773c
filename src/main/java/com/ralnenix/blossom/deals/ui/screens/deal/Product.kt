/*
 * Renders a product deal card in a catalog. Product builds one spoken description from the deal's
 * rating, label, title and prices, and replaces the card's semantics with that text plus a click
 * action. It then hands the visual detail block to DealItem along with the image and label.
 * ProductDetails stacks rating, title and price above a DealButton, applying the alpha and enabled
 * state passed down from Product. ProductPrice and the spoken description share formatPrice, which
 * turns an integer in minor units into a localized currency string.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.appkit.deals.model.Price
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Composable
internal fun CatalogScope.Product(
    modifier: Modifier,
    deal: Deal.Product,
    detailAlpha: Float,
    interactionsEnabled: Boolean,
    onDealSelected: () -> Unit,
    dealNumber: Int,
) {
    // A missing rating falls back to zero stars and zero reviews, so both the announcement and
    // ProductRating still receive numbers.
    val numberOfReviews = deal.rating?.numberOfReviews ?: 0
    val numberOfStars = deal.rating?.numberOfStars ?: 0
    val newPrice = deal.price.value
    val currency = deal.price.currency
    // The discount and alt-text placeholders are always filled with empty strings. The old price
    // becomes empty when the deal has no old value, so no struck-through price is read out.
    val a11yText = getString(
        "deals.dealVariant.product.accessibility",
        "%{dealNumber}" to dealNumber.toString(),
        "%{label}" to (deal.label ?: ""),
        "%{discount}" to "",
        "%{altText}" to "",
        "%{stars}" to numberOfStars.toString(),
        "%{voters}" to numberOfReviews.toString(),
        "%{title}" to deal.title.value,
        "%{newPrice}" to formatPrice(currency, newPrice),
        "%{oldPrice}" to deal.price.oldValue?.let { formatPrice(currency, it) }.orEmpty(),
    )
    // clearAndSetSemantics drops the descendants' semantics, so a screen reader announces only
    // a11yText on this node. The onClick lambda returns true to report the action as handled.
    val a11yModifier = modifier.clearAndSetSemantics {
        contentDescription = a11yText
        onClick {
            onDealSelected()
            true
        }
    }.keyboardFocusBorder()
    DealItem(a11yModifier, deal.image.url, deal.label) {
        // Only the details fade with detailAlpha; the image drawn by DealItem is unaffected. The
        // detail area is kept at least 146dp tall.
        ProductDetails(
            modifier = Modifier
                .alpha(detailAlpha)
                .heightIn(min = 146.dp),
            actionButtonText = deal.ctaText.value,
            numberOfStars = numberOfStars,
            numberOfReviews = numberOfReviews,
            title = deal.title.value,
            price = deal.price,
            onClick = onDealSelected,
            enabled = interactionsEnabled,
        )
    }
}

@Composable
internal fun CatalogScope.ProductDetails(
    modifier: Modifier,
    actionButtonText: String,
    numberOfStars: Int,
    numberOfReviews: Int,
    title: String,
    price: Price,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // mergeDescendants groups rating, title and price into one semantics node under a shared
        // description.
        Column(Modifier.semantics(mergeDescendants = true) {
            contentDescription = getString("deals.dealVariant.campaign.ariaLabel")
        }) {
            ProductRating(
                rating = numberOfStars,
                reviewCount = numberOfReviews,
            )
            ProductTitle(title)
            ProductPrice(price)
        }
        DealButton(
            modifier = Modifier.padding(top = Theme.dimensions.spacing._4),
            text = actionButtonText,
            onClick = onClick,
            enabled = enabled,
        )
    }
}

@Composable
internal fun ProductPrice(price: Price) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalAlignment = Alignment.Top,
    ) {
        // The range check comes first, so a price that is both a range and discounted gets only
        // the range prefix. Null flags count as false. The trailing space separates the prefix
        // from the amount.
        val prefix = if (price.priceRange == true) {
            "${getString("deals.dealVariant.product.priceRangePrefix")} "
        } else if (price.discounted == true) {
            "${getString("deals.dealVariant.product.pricePrefix")} "
        } else {
            ""
        }
        Text(
            text = "$prefix${formatPrice(price.currency, price.value)}",
            color = Theme.colors.text.sale,
            style = Theme.typography.headline.l.emphasized,
        )
        // The old price is drawn struck through beside the current one, and only when the price
        // carries an old value.
        price.oldValue?.let { oldValue ->
            Text(
                text = formatPrice(price.currency, oldValue),
                color = Theme.colors.text.black60,
                textDecoration = TextDecoration.LineThrough,
                style = Theme.typography.headline.l.emphasized,
            )
        }
    }
}

@Composable
internal fun ProductTitle(title: String) {
    // Titles longer than one line are cut off with an ellipsis.
    Text(
        text = title,
        color = Theme.colors.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Theme.typography.copy.l,
    )
}

// The value is given in minor currency units (e.g. cents).
internal fun formatPrice(currency: String, value: Int): String {
    // Currency.getInstance throws IllegalArgumentException for a code it does not recognize, and
    // nothing here catches it.
    val bcp47Currency = Currency.getInstance(currency)
    // Separators and symbol placement follow the device's default locale, while the symbol itself
    // comes from the deal's currency.
    val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
    formatter.currency = bcp47Currency
    // The price is always shown with exactly two fraction digits, whatever the currency's own
    // default.
    formatter.maximumFractionDigits = 2
    formatter.minimumFractionDigits = 2

    // Example: value 1999 with "USD" in an en-US locale gives 1999 / 100 = 19.99, which formats as
    // "$19.99".
    return formatter.format((value.toDouble() / 100))
}
