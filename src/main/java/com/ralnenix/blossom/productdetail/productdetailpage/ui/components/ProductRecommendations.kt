/*
 * Shows recommended products on the product page as a header plus one horizontal row of
 * fixed-width tiles, either a lazy carousel or a scrollable custom layout that puts a 'shop the
 * Look' image before the tiles. Both rows cap each tile's height with an estimate from
 * calculateMaxTileHeight, which adds up fixed per-element heights instead of measuring. Both rows
 * also share the same click and wishlist callbacks and the isLoading flag, which switches every
 * element to skeleton rendering. RecommendationsCarousel chooses the row variant from whether the
 * content carries an image.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.blossom.productdetail.ui.PdpAsyncImage
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.Content
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.RecommendedProduct
import com.ralnenix.blossom.productdetail.R
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.recommendationTileWidth
import com.ralnenix.blossom.productdetail.ui.registerScrollCallback
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Carousel that displays an exposed, horizontally scrollable row of [ProductTile] elements.
 */
@Composable
fun ProductCarousel(
    products: List<RecommendedProduct>,
    onProductClick: (RecommendedProduct) -> Unit,
    onWishlistButtonClick: (String, Boolean) -> Unit,
    isLoading: Boolean,
    onScroll: () -> Unit
) {
    // rememberLazyListState keeps the same state across recompositions, so the scroll callback is
    // attached to the one list state that drives the LazyRow below.
    val lazyListState = rememberLazyListState()
    lazyListState.registerScrollCallback(onScroll)

    // Keyed on products, so the estimate is only recomputed when the list changes;
    // calculateMaxTileHeight throws on an empty list, so products must hold at least one item
    // here.
    val maxTileHeight = remember(products) { calculateMaxTileHeight(products) }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Declares the row as a one-row grid with one column per product, matching the
                // columnIndex each tile reports below.
                collectionInfo = CollectionInfo(rowCount = 1, columnCount = products.size)
            },
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = horizontalScreenPadding),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._12),
        userScrollEnabled = !isLoading
    ) {
        // Each tile's height is capped at the largest estimate across the list; heightIn only sets
        // a maximum, so a shorter tile keeps its own height.
        itemsIndexed(products) { index, product ->
            ProductTile(
                product = product,
                onProductClick = onProductClick,
                onWishlistButtonClick = onWishlistButtonClick,
                modifier = Modifier
                    .heightIn(max = maxTileHeight)
                    .semantics {
                        collectionItemInfo = CollectionItemInfo(
                            rowIndex = 0,
                            rowSpan = 1,
                            columnIndex = index,
                            columnSpan = 1
                        )
                    },
                isLoading = isLoading,
            )
        }
    }
}

/**
 * A clickable tile containing the product image and the text details, each text cut off after a
 * single line. The tile also contains a button in the top-right corner for adding and removing the
 * item to/from the wish list, in the form of a [WishlistIconSmall].
 */
@Composable
fun ProductTile(
    product: RecommendedProduct,
    onProductClick: (RecommendedProduct) -> Unit,
    onWishlistButtonClick: (String, Boolean) -> Unit,
    modifier: Modifier,
    isLoading: Boolean
) {
    // The tile's Column merges its descendants' semantics, so assistive services read each tile as
    // one node carrying this label.
    val tileAccessibilityLabel = getString("productDetail.recommendation.product.accessibility")
    // The wishlist icon is a sibling of the clickable Column inside the Box rather than its child,
    // so tapping it does not also fire onProductClick.
    Box {
        Column(
            modifier = modifier
                .width(recommendationTileWidth)
                .keyboardFocusBorder()
                .clickable { onProductClick(product) }
                .border(
                    1.dp,
                    Theme.colors.background.background10,
                    RectangleShape
                )
                .semantics(mergeDescendants = true) {
                    contentDescription = tileAccessibilityLabel
                },
            verticalArrangement = Arrangement.Top
        ) {
            // aspectRatio sets the size as width divided by height, so with the fixed tile width
            // the image box is width / 0.71428573 tall; for example, 100 dp wide gives about 140
            // dp.
            PdpAsyncImage(
                url = product.image.url,
                modifier = Modifier
                    .width(recommendationTileWidth)
                    .aspectRatio(0.71428573f)
                    .padding(bottom = Theme.dimensions.spacing._8)
                    .border(
                        1.dp,
                        Theme.colors.background.background10,
                        RectangleShape
                    )
                    .skeletonLoading(isLoading),
                contentScale = ContentScale.FillWidth
            )
            // The brand line is only emitted when brandName is non-null; calculateSingleTileHeight
            // adds 16 for it only when it is also non-empty.
            product.brandName?.let { brandName ->
                Text(
                    text = brandName,
                    color = Theme.colors.text.primary,
                    style = Theme.typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .skeletonLoading(isLoading)
                        .padding(horizontal = Theme.dimensions.spacing._8)
                )
            }
            // The title is always shown and cut to one line with an ellipsis, so a long title does
            // not increase the tile height beyond the estimate's 24.
            Text(
                text = product.title,
                color = Theme.colors.text.primary,
                style = Theme.typography.title.s,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .skeletonLoading(isLoading)
                    .padding(horizontal = Theme.dimensions.spacing._8)
            )
            // Price is optional; when it is absent, no price block and no bottom padding are
            // shown, and the height estimate skips them as well.
            product.price?.let { price ->
                ProductPriceColumnTile(
                    price = price,
                    modifier = Modifier
                        .skeletonLoading(isLoading)
                        .padding(start = Theme.dimensions.spacing._8, end = Theme.dimensions.spacing._8, bottom = Theme.dimensions.spacing._8)
                )
            }
        }
        // Drawn last in the Box, so it sits above the image at the top-end corner and is hidden
        // from accessibility services.
        WishlistIconSmall(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Theme.dimensions.spacing._8, end = Theme.dimensions.spacing._8)
                .semantics { hideFromAccessibility() },
            onClick = {
                onWishlistButtonClick(
                    product.productIdForWishlisting,
                    product.isWishlisted
                )
            },
            isWishlisted = product.isWishlisted
        )
    }
}

/**
 * Entry composable showing a header followed by either the 'shop the Look' layout, when the content
 * has an image, or a plain [ProductCarousel].
 */
@Composable
fun RecommendationsCarousel(
    name: String,
    content: Content,
    headerText: String?,
    onProductClick: (RecommendedProduct) -> Unit,
    onWishlistButtonClick: (String, Boolean) -> Unit,
    modifier: Modifier,
    isLoading: Boolean,
    onScroll: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16)
    ) {
        // The header is shown in both variants, and it shows skeletons while loading just like the
        // tiles do.
        RecommendationsHeader(name, headerText, isLoading)

        // let returns the Unit result of ShopTheLookCarousel, which is non-null, so the elvis
        // branch runs only when content.image is null.
        content.image?.let {
            // The shop image is passed on as the leading element, and the same scroll callback is
            // wired to that variant's ScrollState.
            ShopTheLookCarousel(
                products = content.products,
                onProductClick = onProductClick,
                onWishlistButtonClick = onWishlistButtonClick,
                shopImage = it,
                isLoading = isLoading,
                onScroll = onScroll
            )
        } ?: ProductCarousel(
            products = content.products,
            onProductClick = onProductClick,
            onWishlistButtonClick = onWishlistButtonClick,
            isLoading = isLoading,
            onScroll = onScroll
        )
    }
}

/**
 * The empty mergeDescendants block joins the name and the optional caption into one accessibility
 * node; when headerText is null, only the name is shown.
 */
@Composable
fun RecommendationsHeader(name: String, headerText: String?, isLoading: Boolean) {
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalScreenPadding)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4)
    ) {
        Text(
            text = name,
            color = Theme.colors.text.primary,
            style = Theme.typography.headline.l.emphasized,
            modifier = Modifier.skeletonLoading(isLoading),
        )
        headerText?.let {
            Text(
                text = it,
                color = Theme.colors.text.primary,
                style = Theme.typography.caption,
                modifier = Modifier.skeletonLoading(isLoading),
            )
        }
    }
}

/**
 * Shop the Look variant of displaying recommended products: the 'shop the Look' image followed by
 * the individual [ProductTile]s in one horizontally scrollable row.
 */
@Composable
fun ShopTheLookCarousel(
    products: List<RecommendedProduct>,
    onProductClick: (RecommendedProduct) -> Unit,
    onWishlistButtonClick: (String, Boolean) -> Unit,
    shopImage: Image,
    isLoading: Boolean,
    onScroll: () -> Unit
) {
    // A plain ScrollState is used because ShopTheLookLayout is not lazy: every tile is composed
    // and measured at once, and horizontalScroll moves the whole measured row.
    val scrollState = rememberScrollState()
    scrollState.registerScrollCallback(onScroll)

    // This description is set on the whole scrollable layout, while the shop image gets its own
    // description that includes the product count.
    val contentDescriptionString =
        stringResource(R.string.productDetail_recommendationRow_accessibility)

    // The description string is resolved here in composition and passed down, since the layout's
    // measure block cannot read resources.
    ShopTheLookLayout(
        products = products,
        contentDescriptionString = contentDescriptionString,
        shopImage = shopImage,
        scrollState = scrollState,
        isLoading = isLoading,
        onProductClick = onProductClick,
        onWishlistButtonClick = onWishlistButtonClick,
    )
}

/**
 * Custom layout placing the 'shop the Look' image followed by the [ProductTile]s in a row. The tiles
 * are measured first and the image is sized to the tallest of them, so the tile positions don't
 * have to be hardcoded for any number of products.
 */
@Composable
fun ShopTheLookLayout(
    products: List<RecommendedProduct>,
    contentDescriptionString: String,
    shopImage: Image,
    scrollState: ScrollState,
    isLoading: Boolean,
    onProductClick: (RecommendedProduct) -> Unit,
    onWishlistButtonClick: (String, Boolean) -> Unit,
) {
    // Density-independent values are read in composition and captured as locals so the
    // non-composable measure block can convert them with roundToPx.
    val horizontalScreenPadding = horizontalScreenPadding
    val arrangementSpacing = Theme.dimensions.spacing._12

    // Same cap as in ProductCarousel, with the same requirement that products is non-empty.
    val maxTileHeight = remember(products) { calculateMaxTileHeight(products) }

    Layout(
        modifier = Modifier
            .horizontalScroll(
                state = scrollState,
                overscrollEffect = null
            )
            .semantics {
                contentDescription = contentDescriptionString
                collectionInfo = CollectionInfo(rowCount = 1, columnCount = products.size)
            },
        content = {
            PdpAsyncImage(
                url = shopImage.url,
                modifier = Modifier
                    .layoutId("headerImage")
                    .aspectRatio(0.71428573f)
                    .skeletonLoading(isLoading),
                contentDescription = getString(
                    "productDetail.recommendation.shopTheLook.accessibility",
                    "%{numberOfProducts}" to products.size.toString()
                )
            )
            products.forEachIndexed { index, product ->
                ProductTile(
                    product = product,
                    onProductClick = onProductClick,
                    onWishlistButtonClick = onWishlistButtonClick,
                    modifier = Modifier
                        .heightIn(max = maxTileHeight)
                        .semantics {
                            collectionItemInfo = CollectionItemInfo(
                                rowIndex = 0,
                                rowSpan = 1,
                                columnIndex = index,
                                columnSpan = 1
                            )
                        },
                    isLoading = isLoading,
                )
            }
        }
    ) { measurables, constraints ->
        val tilePlaceables = measurables
            .filter { it.layoutId != "headerImage" }
            .map { it.measure(constraints) }
        // The tiles are measured first with the incoming constraints, which are unbounded in width
        // under horizontalScroll; if there are no tiles, the header falls back to the incoming
        // maximum height.
        val tileHeight = tilePlaceables.maxOfOrNull { it.height } ?: constraints.maxHeight

        // The image takes the height of the tallest tile.
        val headerPlaceable = measurables
            .first { it.layoutId == "headerImage" }
            .measure(Constraints(maxWidth = (tileHeight / 0.71428573f).toInt(), maxHeight = tileHeight))

        // roundToPx is available because the measure scope is a Density.
        val horizontalPaddingPx = horizontalScreenPadding.roundToPx()
        val spacingPx = arrangementSpacing.roundToPx()
        // Total width is padding + image + spacing + all tile widths + the gaps between tiles +
        // padding; for example, a 200 px image, 16 px padding, 12 px spacing and three 140 px
        // tiles give 16+200+12+420+24+16 = 688.
        val width = headerPlaceable.width + horizontalPaddingPx + spacingPx +
            tilePlaceables.sumOf { it.width } +
            (tilePlaceables.size - 1) * spacingPx + horizontalPaddingPx

        // The row height is the image height, and all children are placed at y = 0, so they share
        // a top edge.
        layout(width, headerPlaceable.height) {
            headerPlaceable.placeRelative(horizontalPaddingPx, 0)
            // Each offset multiplies the current tile's own width by its index, which gives the
            // right position because every tile is set to recommendationTileWidth; with the
            // numbers above, tile 2 starts at 200+16+12+(140+12)*2 = 532.
            tilePlaceables.forEachIndexed { index, placeable ->
                placeable.placeRelative(
                    headerPlaceable.width + horizontalPaddingPx + spacingPx + (placeable.width + spacingPx) * index,
                    0
                )
            }
        }
    }
}

/**
 * Helper function to calculate the maximum height of several tiles in a row so that they all
 * align horizontally.
 * Heights of all items within the tile is calculated and summed into one overall tile height. Then
 * this function will pick the tallest tile height across all n tiles and returns this.
 */
fun calculateMaxTileHeight(products: List<RecommendedProduct>): Dp {
    // maxOf throws NoSuchElementException on an empty list; each Float estimate is read as a dp
    // value.
    return products.maxOf { calculateSingleTileHeight(it).dp }
}

/**
 * Helper function to calculate the height of a single [ProductTile] composable when placed within
 * a row. Loosely takes the sum of all elements inside the [ProductTile] and returns it.
 */
fun calculateSingleTileHeight(product: RecommendedProduct): Float {
    // The constants are treated as dp and must be kept in step with the paddings and text styles
    // in ProductTile, since nothing here measures the real composables.
    var tileHeight = 0f
    // For example, a 100 dp tile width adds 140 dp for the image.
    tileHeight += recommendationTileWidth.value / 0.71428573f // image (0.71428573 is the aspect ratio of the image)
    tileHeight += 8f // padding below image

    // for the sake of alignment, if item does not have brand, dont calculate heights
    if (!product.brandName.isNullOrEmpty()) {
        // Adds 16 only when a brand name is present and non-empty.
        tileHeight += 16f // brand text
    }
    // The title adds 24 for every product because it is always shown on one line.
    tileHeight += 24f // over-estimated heights of title text
    product.price?.let { price ->
        tileHeight += if (price.original != null) 40f else 20f
        tileHeight += 8f // padding below price
    }
    return tileHeight
}
