/*
 * Renders the product-detail dimension picker and a read-only variant label in Compose.
 * ProductDimensions unwraps the content, writes its style and the current content into the shared
 * VariantSelectionState, then dispatches on the content type to FlatDimension, NestedDimensions or
 * VoucherDimension. Each of these works out the selected text and a click handler that sets
 * showSheet on the shared state before passing a title to onClick, and all three draw through
 * Dimension. Skeleton loading follows the isLoading flag of the outer ProductDimensions object,
 * not of the unwrapped content. ProductVariant shows a plain "title: value" row through
 * SingleVariantValue.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductVariant
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.VariantSelectionState
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.productdetail.ui.verticalComponentSpacing
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

/**
 * Draws a title row, with an optional underlined size-advisor link on the right, above a bordered
 * value box. When loading is true, the skeleton modifier goes on the title, the link and the value
 * box, so the whole block changes together.
 */
@Composable
internal fun Dimension(
    title: String,
    value: String,
    onClick: () -> Unit,
    onSizeAdvisorClick: (() -> Unit)?,
    loading: Boolean
) {
    Column(
        modifier = Modifier.semantics { },
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        horizontalAlignment = Alignment.Start
    ) {
        // Title & advisor button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .semantics { }
                    .skeletonLoading(loading),
                text = title,
                style = Theme.typography.title.s,
            )

            // The link is shown only when a callback is given. ProductDimensions passes one only
            // when the content has a non-null sizeAdvisorUrl.
            if (onSizeAdvisorClick != null) {
                Text(
                    text = getL10n().resolve("productDetail.sizeDimension.sizeAdvisor"),
                    style = LocalTextStyle.current,
                    modifier = Modifier
                        .keyboardFocusBorder()
                        .clickable(onClick = onSizeAdvisorClick)
                        .skeletonLoading(loading)
                        .semantics { },
                    textDecoration = TextDecoration.Underline,
                    color = Theme.colors.text.primary
                )
            }
        }

        SelectedDimensionValue(
            modifier = Modifier
                .skeletonLoading(loading)
                .semantics { },
            value = value,
            onClick = onClick
        )
    }
}

@Composable
internal fun FlatDimension(
    dimension: ProductDimensions.FlatDimension,
    state: VariantSelectionState,
    onClick: (dimensionTitle: String) -> Unit,
    onSizeAdvisorClick: (() -> Unit)?,
    dimensions: ProductDimensions
) {
    val flatDimension = dimension.dimension
    // Takes the name of the first selected variant. If no variant is selected, the box shows an
    // empty string.
    val selected = flatDimension.variants.firstOrNull { it.isSelected }?.name ?: ""
    // The lambda is remembered with these keys so it keeps the same identity across recompositions
    // until the state, callback or dimension changes. It opens the sheet through the shared state
    // and reports this dimension's own name.
    val onDimensionClick = remember(state, onClick, flatDimension) {
        {
            state.showSheet = true
            onClick(flatDimension.name)
        }
    }

    Dimension(flatDimension.name, selected, onDimensionClick, onSizeAdvisorClick, dimensions.isLoading)
}

@Composable
internal fun NestedDimensions(
    dimensions: ProductDimensions.NestedDimensions,
    state: VariantSelectionState,
    onClick: (dimensionTitle: String) -> Unit,
    onSizeAdvisorClick: (() -> Unit)?,
    productDimensions: ProductDimensions
) {
    val nestedDimensions = dimensions.entries
    // Finds the first entry whose dimension has a selected variant. selectedVariant below uses the
    // same test, so both point at the same entry, or both are null when nothing is selected.
    val selectedDimension = nestedDimensions
        .map { it.dimension }
        .firstOrNull { it.variants.any { it.isSelected } }
    val selectedVariant = nestedDimensions
        .firstOrNull { entry -> entry.dimension.variants.any { it.isSelected } }

    // The title here is a fixed localized string rather than an entry name. This same string is
    // what onClick receives.
    val dimensionTitle = getL10n().resolve("productDetail.sizeDimension.title")

    val selectedDimensionVariant = selectedDimension?.variants
        ?.firstOrNull { it.isSelected }
        ?.name.orEmpty()

    // Joins the selected variant's name directly to the entry's name, with no separator. For
    // example, variant "32" in an entry named "L" gives "32L". With no selection both parts are
    // empty and the box shows "".
    val selected = selectedDimensionVariant +
        (selectedVariant?.name ?: "")

    // Keyed on the localized title, because that string, not a dimension name, is what gets
    // reported on click.
    val onDimensionClick = remember(state, onClick, dimensionTitle) {
        {
            state.showSheet = true
            onClick(dimensionTitle)
        }
    }
    Dimension(dimensionTitle, selected, onDimensionClick, onSizeAdvisorClick, productDimensions.isLoading)
}

@Composable
internal fun VoucherDimension(
    dimension: ProductDimensions.VoucherDimension,
    state: VariantSelectionState,
    onClick: (dimensionTitle: String) -> Unit,
    onSizeAdvisorClick: (() -> Unit)?,
    dimensions: ProductDimensions
) {
    val voucherDimension = dimension.dimension
    // Works the same way as FlatDimension: the first selected variant's name, or "" when none is
    // selected.
    val selected = voucherDimension.variants.firstOrNull { it.isSelected }?.name ?: ""
    val onDimensionClick = remember(state, onClick, voucherDimension) {
        {
            state.showSheet = true
            onClick(voucherDimension.name)
        }
    }

    Dimension(voucherDimension.name, selected, onDimensionClick, onSizeAdvisorClick, dimensions.isLoading)
}

@Composable
fun ProductDimensions(
    productDimensions: ProductDimensions,
    variantSelectionState: VariantSelectionState,
    onClick: (String) -> Unit,
    onOpenSizeAdvisor: (url: String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalComponentSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Unwraps the outer model to its Content so the when below can branch on the concrete
        // dimension kind. The outer object is still passed down for its isLoading flag.
        val content = productDimensions.unwrap<ProductDimensions.Content>()
        // Each composition writes the config style and the current content into the shared
        // selection state, so that state holds whatever content was rendered most recently.
        variantSelectionState.style = productDimensions.config.style
        variantSelectionState.currentDimensions = content
        // remember is called only when a URL is present. The result is a no-argument callback
        // bound to that URL. A null URL gives a null callback, which hides the advisor link.
        val openSizeAdvisor = content.sizeAdvisorUrl?.let { url ->
            remember(url, onOpenSizeAdvisor) {
                { onOpenSizeAdvisor(url) }
            }
        }

        // Each branch hands on the same state, click callback and advisor callback. The branches
        // differ only in how they derive the title and the selected text.
        when (content) {
            is ProductDimensions.FlatDimension -> FlatDimension(
                dimension = content,
                state = variantSelectionState,
                onClick = onClick,
                dimensions = productDimensions,
                onSizeAdvisorClick = openSizeAdvisor
            )

            is ProductDimensions.NestedDimensions -> NestedDimensions(
                dimensions = content,
                state = variantSelectionState,
                onClick = onClick,
                productDimensions = productDimensions,
                onSizeAdvisorClick = openSizeAdvisor
            )

            is ProductDimensions.VoucherDimension -> VoucherDimension(
                dimension = content,
                state = variantSelectionState,
                onClick = onClick,
                dimensions = productDimensions,
                onSizeAdvisorClick = openSizeAdvisor
            )
        }
    }
}

@Composable
fun ProductVariant(
    productVariant: ProductVariant,
    modifier: Modifier,
) {
    // Shows the unwrapped variant's dimension name and variant name as one static row tagged for
    // tests. This row has no click handling.
    val unwrappedVariant = productVariant.unwrap<ProductVariant.Content>()
    SingleVariantValue(
        modifier = modifier.testTag("productVariant"),
        dimensionTitle = unwrappedVariant.dimensionName,
        value = unwrappedVariant.variant.name,
    )
}

@Composable
internal fun SelectedDimensionValue(value: String, onClick: () -> Unit, modifier: Modifier) {
    // Builds the spoken label from the value plus the localized "selected" word. For example, a
    // value of "M" becomes "M, " followed by that word. The label is set as the merged content
    // description of the clickable Surface.
    val fakeSemanticSelectedLabel = "$value, ${getL10n().resolve("accessibility.tabs.selected")}"
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .keyboardFocusBorder()
            .semantics(mergeDescendants = true) { contentDescription = fakeSemanticSelectedLabel },
        shape = Theme.shape,
        color = Theme.colors.background.background0,
        border = BorderStroke(1.dp, Theme.colors.background.background100)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Theme.dimensions.spacing._24, vertical = Theme.dimensions.spacing._12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text all the space the chevron does not use. The single line
            // with ellipsis keeps long values from pushing the icon out. Its semantics are cleared
            // so the value is not announced a second time next to the Surface label.
            Text(
                modifier = Modifier
                    .padding(end = Theme.dimensions.spacing._4)
                    .weight(1f)
                    .clearAndSetSemantics {},
                text = value,
                style = Theme.typography.copy.m.regular,
                color = Theme.colors.text.onLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The chevron is decorative, so it has no content description. The Surface's label
            // already describes the control.
            BlossomIcon(
                painter = Theme.assets.__16x16.chevronDown.primary.getPainter(),
                contentDescription = null
            )
        }
    }
}

/**
 * Merging descendants makes the two texts one accessibility node. For example, a title of "Size"
 * and a value of "M" show as "Size:" and "M" but are read as a single item.
 */
@Composable
internal fun SingleVariantValue(dimensionTitle: String, value: String, modifier: Modifier) {
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$dimensionTitle:",
            color = Theme.colors.text.onLight,
            style = Theme.typography.copy.m.regular
        )

        Text(
            text = value,
            color = Theme.colors.text.onLight,
            style = Theme.typography.title.s
        )
    }
}
