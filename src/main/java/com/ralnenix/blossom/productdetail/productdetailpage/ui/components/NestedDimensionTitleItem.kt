/*
 * Draws the heading of the nested dimension block as a single Text whose label is the name of the
 * NestedDimensions in currentDimensions. That value is read during composition, so replacing the
 * state's value re-renders the heading with the new name, while the selected entry has no effect
 * here.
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

internal class NestedDimensionTitleItem(
    private val currentDimensions: MutableState<ProductDimensions.NestedDimensions>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // First dimension specific title item
        val headerTitle = currentDimensions.value.name
        val headerStyle = Theme.typography.title.s
        val headerColor = Theme.colors.text.onLight
        // Remembered so the semantics modifier gets the same lambda across recompositions; with
        // mergeDescendants false this Text keeps its own semantics node instead of absorbing its
        // children.
        val headerSemantics: SemanticsPropertyReceiver.() -> Unit = remember { { } }

        Text(
            text = headerTitle,
            modifier = Modifier
                .padding(
                    PaddingValues(
                        start = horizontalScreenPadding,
                        top = Theme.dimensions.spacing._12,
                        end = horizontalScreenPadding,
                        bottom = Theme.dimensions.spacing._8,
                    )
                )
                .semantics(mergeDescendants = false, properties = headerSemantics),
            color = headerColor,
            style = headerStyle,
        )
    }
}
