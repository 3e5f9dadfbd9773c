/*
 * Lays out a dimension's variants as chips in a flow row. Each chip shows the variant's name and
 * selected flag, and uses the shared text style and maximum width. Clicking a chip calls onClick
 * with that chip's variant.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

internal class ChipsFlowRowContent(
    private val variants: List<ProductDimensions.ProductDimension.VariantLink>,
    private val textStyle: TextStyle,
    private val maxWidth: Dp,
    private val onClick: (ProductDimensions.ProductDimension.VariantLink) -> Unit,
) {

    @Composable
    operator fun FlowRowScope.invoke() {
        variants.forEachIndexed { index, variant ->
            val chipClick = remember(onClick, variant) {
                val click: () -> Unit = { onClick(variant) }
                click
            }
            Chip(
                text = variant.name,
                textStyle = textStyle,
                maxWidth = maxWidth,
                isSelected = variant.isSelected,
                onClick = chipClick,
                index = index,
            )
        }
    }
}
