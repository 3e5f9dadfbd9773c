/*
 * Renders the chips row for the top level of a nested dimension set, taking the chip entries and
 * the row title from the NestedDimensions held in currentDimensions. A click on a chip or on its
 * info control writes that entry into selectedEntry, the state that the variant title and variant
 * list items in this package also take, so sharing one state object ties them together.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.ui.theme.Theme

internal class NestedDimensionChipsItem(
    private val currentDimensions: MutableState<ProductDimensions.NestedDimensions>,
    private val selectedEntry: MutableState<ProductDimensions.NestedDimensions.Entry>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // First dimension variants chips
        val firstDimensionVariants = currentDimensions.value.entries
        // Remembered without keys, so ChipsRow receives one lambda instance across recompositions;
        // the info click below sets the selection exactly as a chip click does.
        val onFirstVariantClick: (ProductDimensions.NestedDimensions.Entry) -> Unit = remember { { newEntry -> selectedEntry.value = newEntry } }
        val onFirstVariantInfoClick: (ProductDimensions.NestedDimensions.Entry) -> Unit = remember { { newEntry -> selectedEntry.value = newEntry } }
        val onFirstVariantSecondaryLinkClick: (String) -> Unit = remember { {} }

        ChipsRow(
            dimensions = firstDimensionVariants,
            onChipClick = onFirstVariantClick,
            onChipInfoClick = onFirstVariantInfoClick,
            onChipSecondaryLinkClick = onFirstVariantSecondaryLinkClick,
            title = currentDimensions.value.name,
            modifier = Modifier.padding(
                top = Theme.dimensions.spacing._12,
                bottom = Theme.dimensions.spacing._24,
            ),
        )
    }
}
