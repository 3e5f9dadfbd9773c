/*
 * Shows the name of the dimension inside the currently selected entry as a heading above the
 * variant list. The entry is read during composition, so when a new entry is written into
 * selectedEntry, for example by the click handlers of the chips or variants items sharing that
 * state, this title recomposes with the new dimension name.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.ui.theme.Theme

internal class NestedDimensionVariantTitleItem(
    private val selectedEntry: MutableState<ProductDimensions.NestedDimensions.Entry>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Title for variants section
        val title = selectedEntry.value.dimension.name
        val titleStyle = Theme.typography.title.s
        val titleColor = Theme.colors.text.onLight
        // Only a horizontal inset is applied, matching the heading item, so no vertical spacing
        // comes from this modifier.
        val titleModifier = Modifier.padding(PaddingValues(horizontal = horizontalScreenPadding))
        val titleSemantics: SemanticsPropertyReceiver.() -> Unit = remember { { } }

        Text(
            text = title,
            modifier = titleModifier.semantics(mergeDescendants = false, properties = titleSemantics),
            color = titleColor,
            style = titleStyle,
        )
    }
}
