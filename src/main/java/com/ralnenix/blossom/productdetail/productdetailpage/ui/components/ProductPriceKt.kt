/*
 * Renders a product's price in Compose in three layouts: a detail column with a VAT and shipping
 * line, a compact tile column and a single row. Each layout reads the same Price fields. When
 * original is non-null it shows a struck-through old price above or beside current, and current is
 * drawn in the sale color. The first ProductPriceColumn unwraps a ProductPrice component and
 * passes its price and loading flag to the second. The second also builds the VAT label, where a
 * placeholder in the localized title is swapped for link text that calls onShippingClick.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.blossom.productdetail.ui.getAccessibilityManager
import com.ralnenix.blossom.productdetail.ui.formatPriceForCurrency
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

@Composable
fun ProductPriceColumn(
    priceComponent: ProductPrice,
    shippingUrl: String?,
    onShippingClick: () -> Unit,
    modifier: Modifier
) {
    // The cast expects unwrap to return ProductPrice.Content. Any other subtype throws
    // ClassCastException here, before anything is drawn.
    val price = (priceComponent.unwrap() as ProductPrice.Content).price
    // The loading flag comes from the wrapper, not from the unwrapped content, so skeleton
    // rendering follows the component's own state.
    ProductPriceColumn(
        price = price,
        shippingUrl = shippingUrl,
        onShippingClick = onShippingClick,
        modifier = modifier,
        isLoading = priceComponent.isLoading
    )
}

@Composable
fun ProductPriceColumn(
    price: Price,
    shippingUrl: String?,
    onShippingClick: () -> Unit,
    modifier: Modifier,
    isLoading: Boolean
) {
    val l10n = com.ralnenix.blossom.ui.theme.l10n

    // mergeDescendants makes accessibility services read the old price, the current price and the
    // VAT label as one node, built from each child's description. The test tag is shared with
    // ProductPriceColumnTile.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .testTag("productPrice"),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        horizontalAlignment = Alignment.Start
    ) {
        // Inside with(price), original, currency and current resolve against the Price, so the
        // old-price branch exists only when original is non-null.
        with(price) {
            original?.let {
                val formattedPrice = formatPriceForCurrency(currency, it.toInt())
                Text(
                    text = formattedPrice,
                    modifier = Modifier
                        .skeletonLoading(isLoading)
                        .semantics {
                            contentDescription = getString(
                                "productDetail.price.old.accessibility",
                                "%{oldPrice}" to formattedPrice
                            )
                        },
                    color = Theme.colors.text.black60,
                    textDecoration = TextDecoration.LineThrough,
                    style = Theme.typography.price.m.regular
                )
            }
            // The skeleton modifier sits on the Row, so while isLoading is true the current price
            // is masked the same way as the old price above it.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.skeletonLoading(isLoading)
            ) {
                val formattedPrice = formatPriceForCurrency(currency, current)
                Text(
                    text = formattedPrice,
                    modifier = Modifier
                        .padding(end = Theme.dimensions.spacing._4)
                        .semantics {
                            // The spoken label depends on whether a discount exists. The "new" key
                            // is used only when an old price was also announced, so the pair reads
                            // as old then new.
                            contentDescription = if (original != null) {
                                getString("productDetail.price.new.accessibility", "%{price}" to formattedPrice)
                            } else {
                                getString("productDetail.price.accessibility", "%{price}" to formattedPrice)
                            }
                        },
                    color = if (original == null) {
                        Theme.colors.text.onLight
                    } else {
                        Theme.colors.text.sale
                    },
                    style = Theme.typography.price.l
                )
            }
        }

        val vatTitleTemplate = getString("productDetail.price.vat.title")
        val vatLinkText = getString("productDetail.price.vat.link")
        // The "{...}" placeholder in the title marks where the link text goes
        val placeholderStart = vatTitleTemplate.indexOf("{")
        // The search for "}" starts at the "{" position, so a "}" that comes before the opening
        // brace is ignored.
        val placeholderEnd = vatTitleTemplate.indexOf("}", placeholderStart)
        // Both braces must be found for a range. Otherwise the title is shown unchanged and no
        // link is attached.
        val linkPlaceholderRange = if (placeholderStart >= 0 && placeholderEnd >= 0) {
            placeholderStart..placeholderEnd
        } else {
            null
        }
        val vatText = linkPlaceholderRange?.let {
            // The range includes both braces, hence drop(last + 1). Example: with the template
            // "VAT {x} info", the range is 4..6, and with the link text "shipping" the label
            // becomes "VAT shipping info".
            vatTitleTemplate.take(it.first) + vatLinkText + vatTitleTemplate.drop(it.last + 1)
        } ?: vatTitleTemplate
        val annotatedVatLabel = buildAnnotatedString {
            append(vatText)
            // The link is added only when a placeholder was found and shippingUrl is non-null.
            // Without a URL the substituted text stays plain and cannot be clicked.
            if (linkPlaceholderRange != null && shippingUrl != null) {
                // The span is measured on the substituted text, not the template. It starts at the
                // "{" index and has an exclusive end of start plus the link text length. In the
                // example that is 4 until 12, which covers exactly "shipping".
                addLink(
                    url = LinkAnnotation.Url(
                        url = shippingUrl,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = Theme.colors.text.primary,
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = { onShippingClick() }
                    ),
                    start = linkPlaceholderRange.first,
                    end = linkPlaceholderRange.first + vatLinkText.length
                )
            }
        }
        // When the accessibility manager reports isEnabled false, the whole label is clickable and
        // gets a keyboard focus border. When it is true, only the link annotation reacts, and
        // onShippingClick runs from its interaction listener.
        Text(
            text = annotatedVatLabel,
            modifier = if (!getAccessibilityManager().isEnabled) {
                Modifier
                    .keyboardFocusBorder()
                    .clickable { onShippingClick() }
            } else {
                Modifier
            },
            color = Theme.colors.text.black60,
            style = Theme.typography.copy.s
        )
    }
}


/**
 * This tile variant has no loading state, since skeletonLoading is fixed to false, and no VAT line
 * or merged semantics. It draws current in the smaller emphasized style.
 */
@Composable
fun ProductPriceColumnTile(
    price: Price,
    modifier: Modifier
) {
    val l10n = com.ralnenix.blossom.ui.theme.l10n

    Column(
        modifier = modifier.testTag("productPrice"),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        horizontalAlignment = Alignment.Start
    ) {
        with(price) {
            original?.let {
                val formattedPrice = formatPriceForCurrency(currency, it.toInt())
                Text(
                    text = formattedPrice,
                    modifier = Modifier
                        .skeletonLoading(false)
                        .semantics {
                            contentDescription = getString(
                                "productDetail.price.old.accessibility",
                                "%{oldPrice}" to formattedPrice
                            )
                        },
                    color = Theme.colors.text.black60,
                    textDecoration = TextDecoration.LineThrough,
                    style = Theme.typography.price.m.regular
                )
            }
            // Here current is not wrapped in a Row, so it sits directly in the Column under the
            // old price, with the Column's spacing between them.
            val formattedPrice = formatPriceForCurrency(currency, current)
            Text(
                text = formattedPrice,
                modifier = Modifier.semantics {
                    contentDescription = if (original != null) {
                        getString("productDetail.price.new.accessibility", "%{price}" to formattedPrice)
                    } else {
                        getString("productDetail.price.accessibility", "%{price}" to formattedPrice)
                    }
                },
                color = if (original == null) {
                    Theme.colors.text.onLight
                } else {
                    Theme.colors.text.sale
                },
                style = Theme.typography.price.m.emphasized
            )
        }
    }
}


/**
 * This is the most compact layout. The prices sit side by side, each with trailing padding, and no
 * content descriptions or test tag are set.
 */
@Composable
fun ProductPriceRow(price: Price, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        with(price) {
            // Both prices use the same emphasized style. Only the strikethrough and the muted
            // color set the old price apart.
            original?.let {
                Text(
                    text = formatPriceForCurrency(currency, it.toInt()),
                    modifier = Modifier.padding(end = Theme.dimensions.spacing._8),
                    color = Theme.colors.text.black60,
                    textDecoration = TextDecoration.LineThrough,
                    style = Theme.typography.price.m.emphasized
                )
            }
            // The current price is always shown, whether or not an old price precedes it.
            Text(
                text = formatPriceForCurrency(currency, current),
                modifier = Modifier.padding(end = Theme.dimensions.spacing._8),
                color = if (original == null) {
                    Theme.colors.text.onLight
                } else {
                    Theme.colors.text.sale
                },
                style = Theme.typography.price.m.emphasized
            )
        }
    }
}
