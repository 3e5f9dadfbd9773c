/*
 * Renders one entry of a categorized dimension list as a lazy-list item: a themed title with the
 * entry's name, then each variant of the entry's dimension as a list row followed by a divider.
 * The class holds the entries, the selection callback and the shared nested-dimension state, and
 * invoke is called once per lazy index. Each row gets a CategorizedVariantClick built from that
 * state.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.ui.theme.Theme

internal class CategorizedDimensionItemContent(
    private val items: List<ProductDimensions.NestedDimensions.Entry>,
    private val onVariantSelection: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
    private val currentDimensions: MutableState<ProductDimensions.NestedDimensions>,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val entry = items[index]
        Text(
            text = entry.name,
            modifier = Modifier.padding(
                start = horizontalScreenPadding,
                top = Theme.dimensions.spacing._8,
                end = horizontalScreenPadding,
            ),
            color = Theme.colors.text.onLight,
            style = Theme.typography.title.s,
        )
        // This index shadows the lazy-item index, so VariantListItem gets the variant's position
        // within this entry, starting again at 0 for each entry.
        entry.dimension.variants.forEachIndexed { index, variant ->
            val onClick = remember(variant, onVariantSelection) {
                CategorizedVariantClick(
                    variant = variant,
                    onVariantSelection = onVariantSelection,
                    currentDimensions = currentDimensions,
                )
            }
            VariantListItem(
                variant = variant,
                index = index,
                onClick = onClick,
            )
            HorizontalDivider()
        }
    }
}
