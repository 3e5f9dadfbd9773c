/*
 * Bottom sheet for choosing a product variant before adding it to the basket.
 * VariantSelectionSheet keeps the chosen variant in state and reports each change as a
 * SelectVariant event. DimensionsContent draws the choice list in the configured style, and
 * DimensionSheetContent adds the wishlist icon and the basket button. The helpers below it draw
 * chips, variant rows and info for the chosen variant. Many of them keep a remembered state copy
 * of their dimension, which resets when the dimension object changes. Clicks are turned into
 * ProductDetailContract events only at the top, so the inner composables deal only in VariantLink
 * and entries.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions.ProductDimension.VariantLink
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract.Event
import com.ralnenix.blossom.productdetail.ui.ThinHorizontalDivider
import com.ralnenix.blossom.productdetail.ui.format
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.BlossomModalBottomSheet
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlinx.coroutines.flow.drop

/**
 * Sheet that asks for the variant before a product goes to the basket: the variants of the
 * product's dimensions in the configured style, the custom name of a voucher, the wishlist icon and
 * the add-to-basket button. The chosen variant is reported to the page and goes to the basket (a
 * voucher with the typed name).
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
    // The sheet shows the dimensions component's content; without it there is nothing to choose.
    if (dimensionsState == null || addToBasketState == null || style == null) return
    // Builds the sheet title and a flat variant list. Nested dimensions merge the variants of all
    // entries in order, so a variant marked selected in any entry is found. Example: entries with
    // [S, M] and [L] give [S, M, L].
    val (title, variants) = when (dimensionsState) {
        is ProductDimensions.NestedDimensions -> dimensionsState.name to dimensionsState.entries.flatMap { it.dimension.variants }
        is ProductDimensions.FlatDimension -> dimensionsState.dimension.name to dimensionsState.dimension.variants
        is ProductDimensions.VoucherDimension -> dimensionsState.dimension.name to dimensionsState.dimension.variants
        else -> "" to emptyList()
    }
    // The choice resets only when a new dimensions object arrives; recompositions with the same
    // object keep it.
    val currentSelectedVariant = remember(dimensionsState) {
        // Starts at the first variant marked selected, otherwise at the first variant, so the list
        // needs at least one variant.
        mutableStateOf(variants.firstOrNull { it.isSelected } ?: variants.first())
    }
    // Every later choice is reported to the page, which loads the chosen variant.
    LaunchedEffect(currentSelectedVariant) {
        // drop(1) skips the starting value, so opening the sheet does not report the preselected
        // variant. Example: S is preselected and the user picks M. Only M is sent.
        snapshotFlow { currentSelectedVariant.value }.drop(1).collect {
            // isColorChange is always false for choices made in this sheet.
            onVariantSelected(Event.SelectVariant(it.productId, isColorChange = false))
        }
    }
    // The wishlist callback passes the negation of toWishList as isWishlisted. The product id
    // comes from the dimension's productIdForWishlisting and does not depend on the chosen
    // variant.
    BlossomModalBottomSheet(title = title, onDismissRequest = onDismissRequest) { onDismiss ->
        VariantSelectionSheetContent(
            scope = scope,
            dimensions = dimensionsState,
            addToBasketButton = addToBasketState,
            style = style,
            voucherName = notificationState,
            onVoucherNameChanged = onNotificationStateChange,
            onAddToBasketClick = { variant ->
                // A voucher goes to the basket with the custom name typed in the sheet.
                onAddToBasketClick(
                    if (dimensionsState is ProductDimensions.VoucherDimension) {
                        // Uses the name held by the caller when the button is pressed.
                        Event.AddVoucherToBasket(variant.productId, notificationState)
                    } else {
                        // Every non-voucher dimension adds only the variant's product id.
                        Event.AddToBasket(variant.productId)
                    }
                )
            },
            onNotifyMeClick = {
                (addToBasketState.unwrap<AddToBasketButton.Content>() as? AddToBasketButton.Content.NotifyMe)
                    ?.let { onNotifyMeClick(Event.NotifyMeClick(it.url)) }
            },
            onWishlistClick = { toWishList, _ ->
                onWishlistClick(dimensionsState.productIdForWishlisting, !toWishList)
            },
            currentSelectedVariant = currentSelectedVariant,
        ).invoke(onDismiss)
    }
}

/**
 * The sheet's content: the dimensions to choose from, then the wishlist icon and the add-to-basket
 * (or notify-me) button for the chosen variant.
 */
@Composable
internal fun DimensionSheetContent(
    scope: CatalogScope,
    dimensions: ProductDimensions.Content,
    addToBasketButton: AddToBasketButton,
    style: ProductDimensions.Config.Style,
    currentSelectedVariant: VariantLink,
    setSelectedVariant: (VariantLink) -> Unit,
    voucherName: String,
    onVoucherNameChanged: (String) -> Unit,
    onAddToBasketClick: (VariantLink) -> Unit,
    onNotifyMeClick: ((VariantLink) -> Unit)?,
    onWishlistClick: ((toWishList: Boolean, VariantLink) -> Unit)?,
) {
    // The choice list comes first and the action row is pinned below it.
    Column {
        // weight with fill = false lets the list shrink to its content, but caps it so the action
        // row always stays visible in the sheet.
        DimensionsContent(
            dimensions, style, currentSelectedVariant, setSelectedVariant, voucherName, onVoucherNameChanged,
            Modifier.weight(1f, fill = false),
        )
        Row(
            modifier = Modifier.padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._16),
            horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is shown only when a wishlist callback is given. A tap passes the opposite
            // of the current wishlist state, along with the chosen variant.
            if (onWishlistClick != null) {
                WishlistIcon(
                    isWishlisted = dimensions.isWishlisted,
                    onClick = { onWishlistClick(!dimensions.isWishlisted, currentSelectedVariant) },
                    modifier = Modifier,
                )
            }
            // Both buttons act on the variant chosen at the time of the click. When
            // onNotifyMeClick is null, a notify-me tap does nothing.
            scope.AddToBasketButtonFullWidth(
                state = addToBasketButton,
                onClick = { onAddToBasketClick(currentSelectedVariant) },
                onNotifyMeClick = { onNotifyMeClick?.invoke(currentSelectedVariant) },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * The variants in the configured style: nested dimensions as entry chips over the chosen entry's
 * variants (or, categorized, every entry with its variants), a flat dimension as a list or as chips
 * with the chosen variant's price and availability, a voucher as a list with the name field.
 */
@Composable
internal fun DimensionsContent(
    dimensions: ProductDimensions.Content,
    style: ProductDimensions.Config.Style,
    currentSelectedVariant: VariantLink,
    setSelectedVariant: (VariantLink) -> Unit,
    voucherName: String,
    onVoucherNameChanged: (String) -> Unit,
    modifier: Modifier,
) {
    // The when covers three dimension types; each one builds its own LazyColumn ending with the
    // price disclaimer.
    when (dimensions) {
        is ProductDimensions.NestedDimensions -> {
            // A local copy of the nested dimensions that the item composables can update. It is
            // reset when a new dimensions object arrives.
            val currentDimensions = remember(dimensions) { mutableStateOf(dimensions) }
            // Categorized style lists every entry with its variants. It has no chips and no
            // separate chosen entry.
            if (style == ProductDimensions.Config.Style.CATEGORIZED) {
                LazyColumn(modifier) {
                    // The item count comes from the state copy, so it follows updates made through
                    // the items.
                    items(currentDimensions.value.entries.size) { index ->
                        with(CategorizedDimensionItemContent(currentDimensions.value.entries, setSelectedVariant, currentDimensions)) {
                            invoke(index)
                        }
                    }
                    item(content = VariantSelectionSheetLambdas.priceDisclaimer)
                }
            } else {
                // Starts at the entry that holds a selected variant, otherwise at the first entry,
                // so there must be at least one entry.
                val selectedEntry = remember(dimensions) {
                    mutableStateOf(dimensions.entries.firstOrNull { entry -> entry.dimension.variants.any { it.isSelected } } ?: dimensions.entries.first())
                }
                // An entry coming back becomes the sheet's choice through its first selected
                // variant. An entry with no selected variant leaves the choice unchanged.
                val onEntryVariantSelection: (ProductDimensions.NestedDimensions.Entry) -> Unit = { entry ->
                    entry.dimension.variants.firstOrNull { it.isSelected }?.let(setSelectedVariant)
                }
                // Order: dimension title, entry chips, title of the chosen entry, that entry's
                // variants, then the disclaimer.
                LazyColumn(modifier) {
                    item { NestedDimensionTitleItem(currentDimensions).invoke(this) }
                    item { NestedDimensionChipsItem(currentDimensions, selectedEntry).invoke(this) }
                    item { NestedDimensionVariantTitleItem(selectedEntry).invoke(this) }
                    item { NestedDimensionVariantsItem(onEntryVariantSelection, selectedEntry, currentDimensions).invoke(this) }
                    item(content = VariantSelectionSheetLambdas.priceDisclaimer)
                }
            }
        }

        is ProductDimensions.FlatDimension -> {
            // The flat dimension is held in state so the header and items can observe changes to
            // it.
            val currentDimension = remember(dimensions) { mutableStateOf(dimensions.dimension) }
            // Chip style shows the variants as chips, with the chosen variant's price and
            // availability below them.
            if (style == ProductDimensions.Config.Style.FLATCHIPS) {
                // The info block starts hidden and is handed to flatChipDimensionSelection to
                // control.
                val isVisible = remember { mutableStateOf(false) }
                // A local copy of the chosen variant that drives the info block. It has no key, so
                // it keeps its first value until a chip changes it.
                val selectedVariant = remember { mutableStateOf(currentSelectedVariant) }
                // Keyed on Unit, so this runs once each time this branch enters composition.
                LaunchedEffect(Unit) { flatChipDimensionSelection(isVisible, currentDimension, selectedVariant) }
                // A chip click updates both the local copy, which refreshes the info block, and
                // the sheet's choice.
                val onChipClick: (VariantLink) -> Unit = { variant ->
                    VariantSelectionClick({
                        selectedVariant.value = it
                        setSelectedVariant(it)
                    }, variant, currentDimension).invoke()
                }
                // Every chip is at most as wide as the row, so a long name is cut instead of
                // running off the sheet.
                val maxWidth = LocalConfiguration.current.screenWidthDp.dp - horizontalScreenPadding * 2
                // Order: header, chip row, animated info for the chosen variant, then the
                // disclaimer.
                LazyColumn(modifier) {
                    item { with(FlatDimensionHeader(currentDimension)) { invoke() } }
                    item {
                        FlowRow(
                            modifier = Modifier.padding(horizontal = horizontalScreenPadding),
                            horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
                            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
                        ) {
                            // Every chip gets the same text style and the same width cap, so chip
                            // rows stay uniform.
                            with(ChipsFlowRowContent(currentDimension.value.variants, Theme.typography.copy.m.regular, maxWidth, onChipClick)) {
                                invoke()
                            }
                        }
                    }
                    item {
                        // The info animates in and out as isVisible changes, instead of jumping.
                        AnimatedVisibility(visible = isVisible.value) {
                            with(FlatChipDimensionAnimatedContent(selectedVariant)) { invoke() }
                        }
                    }
                    item(content = VariantSelectionSheetLambdas.priceDisclaimer)
                }
            } else {
                // List style: header, one row per variant, then the disclaimer.
                LazyColumn(modifier) {
                    item { with(FlatDimensionHeader(currentDimension)) { invoke() } }
                    // One row per variant, built with the variant list and the dimension state.
                    items(currentDimension.value.variants.size) { index ->
                        with(FlatDimensionItemContent(currentDimension.value.variants, setSelectedVariant, currentDimension)) {
                            invoke(index)
                        }
                    }
                    item(content = VariantSelectionSheetLambdas.priceDisclaimer)
                }
            }
        }

        is ProductDimensions.VoucherDimension ->
            VoucherDimensionContent(voucherName, onVoucherNameChanged, dimensions, setSelectedVariant, modifier)
    }
}

/**
 * The voucher's values as a list and the field for the name printed on the voucher, cut to the
 * voucher's maximum length.
 */
@Composable
internal fun VoucherDimensionContent(
    voucherName: String,
    onVoucherNameChanged: (String) -> Unit,
    dimension: ProductDimensions.VoucherDimension,
    setSelectedVariant: (VariantLink) -> Unit,
    modifier: Modifier,
) {
    // The voucher's dimension as local state, reset when a new voucher dimension arrives.
    val currentDimension = remember(dimension) { mutableStateOf(dimension.dimension) }
    LazyColumn(modifier) {
        item { with(FlatDimensionHeader(currentDimension)) { invoke() } }
        // The voucher values use the same rows as a flat dimension, and picking one sets the
        // sheet's choice.
        items(currentDimension.value.variants.size) { index ->
            with(FlatDimensionItemContent(currentDimension.value.variants, setSelectedVariant, currentDimension)) {
                invoke(index)
            }
        }
        item {
            // The field shows only what the caller stores. Input is cut before it is passed on, so
            // with maxLength 20 a pasted 25-character name keeps its first 20 characters.
            OutlinedTextField(
                value = voucherName,
                onValueChange = { onVoucherNameChanged(it.take(dimension.customName.maxLength)) },
                placeholder = VariantSelectionSheetLambdas.voucherPlaceholder,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._8),
            )
        }
        // The disclaimer closes the list, as in every other style.
        item(content = VariantSelectionSheetLambdas.priceDisclaimer)
    }
}

/**
 * The entries of a nested dimension as chips under the dimension's title; a chip shows an entry
 * that holds the selected variant as selected.
 */
@Composable
internal fun ChipsRow(
    dimensions: List<ProductDimensions.NestedDimensions.Entry>,
    onChipClick: (ProductDimensions.NestedDimensions.Entry) -> Unit,
    onChipInfoClick: (ProductDimensions.NestedDimensions.Entry) -> Unit,
    onChipSecondaryLinkClick: (String) -> Unit,
    title: String,
    modifier: Modifier,
    textStyle: TextStyle = Theme.typography.copy.m.regular,
) {
    // Caps every chip at the row width. Example: a 360dp screen with 16dp padding on each side
    // gives 328dp.
    val maxWidth = LocalConfiguration.current.screenWidthDp.dp - horizontalScreenPadding * 2
    // The title becomes the content description of the whole chip row for accessibility services.
    FlowRow(
        modifier = modifier
            .padding(horizontal = horizontalScreenPadding)
            .semantics { contentDescription = title },
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
    ) {
        // An entry counts as selected when any of its variants is selected. The index gives the
        // chip its position for semantics.
        dimensions.forEachIndexed { index, entry ->
            Chip(
                text = entry.name,
                textStyle = textStyle,
                maxWidth = maxWidth,
                isSelected = entry.dimension.variants.any { it.isSelected },
                onClick = { onChipClick(entry) },
                index = index,
            )
        }
    }
}

/** One selectable chip, announced as a tab at its position in the row. */
@Composable
internal fun Chip(
    text: String,
    textStyle: TextStyle,
    maxWidth: Dp,
    isSelected: Boolean,
    onClick: () -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // widthIn caps only the maximum width, so short chips keep their natural width. A selected
    // chip gets a 2dp onLight border; the others get 1dp black60.
    Box(
        modifier = modifier
            .widthIn(max = maxWidth)
            .border(
                BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) Theme.colors.text.onLight else Theme.colors.text.black60),
                RoundedCornerShape(Theme.dimensions.shape.small),
            )
            .clickable(onClick = onClick)
            .semantics(properties = SelectedItemSemantics(index, isSelected))
            .padding(horizontal = Theme.dimensions.spacing._12, vertical = Theme.dimensions.spacing._8),
    ) {
        // A name that does not fit is cut to one line ending in an ellipsis.
        Text(text = text, style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The variants of a nested entry as a list; a click hands back the entry with that variant chosen. */
@Composable
internal fun NestedDimensionVariants(
    variants: ProductDimensions.NestedDimensions.Entry,
    onVariantClick: (ProductDimensions.NestedDimensions.Entry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each variant is followed by a divider, including the last one.
    Column(modifier) {
        // On click, a copy of the entry is returned in which only variants equal to the clicked
        // one are selected. Example: [S selected, M, L] with M clicked gives [S false, M true, L
        // false]. The original entry is left unchanged.
        variants.dimension.variants.forEachIndexed { index, variant ->
            VariantListItem(
                variant = variant,
                index = index,
                onClick = {
                    onVariantClick(
                        variants.copy(
                            dimension = variants.dimension.copy(
                                variants = variants.dimension.variants.map { it.copy(isSelected = it == variant) },
                            ),
                        ),
                    )
                },
            )
            // The thin divider separates this row from the next one.
            ThinHorizontalDivider()
        }
    }
}

/** One variant row: the selection mark, the variant's name and its price. */
@Composable
internal fun VariantListItem(
    variant: VariantLink,
    index: Int,
    onClick: () -> Unit,
) {
    // The whole row is the radio target. The RadioButton below has no click handler of its own, so
    // taps are not handled twice. CollectionItemInfo puts the row at the given index and column 0,
    // spanning one row and one column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = variant.isSelected, onClick = onClick, role = Role.RadioButton)
            .semantics { collectionItemInfo = CollectionItemInfo(index, 1, 0, 1) }
            .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._8),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only shows the selection state; the row handles the click.
        RadioButton(selected = variant.isSelected, onClick = null)
        // The name takes the leftover width, which pushes the price to the end of the row.
        Text(text = variant.name, style = Theme.typography.copy.m.regular, modifier = Modifier.weight(1f))
        // The price uses the same format as in VariantInfoColumn.
        Text(text = variant.price.format(), style = Theme.typography.copy.m.regular)
    }
}

/** The chosen variant's price and availability. */
@Composable
internal fun VariantInfoColumn(variant: VariantLink) {
    // Formatting gives both the availability text and its color. Both are used together below.
    val availability = variant.availability.format()
    Column(
        modifier = Modifier.padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._8),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
    ) {
        // The price uses a title style, so it stands out above the availability line.
        Text(text = variant.price.format(), style = Theme.typography.title.s)
        Text(text = availability.text, color = availability.color, style = Theme.typography.copy.m.regular)
    }
}
