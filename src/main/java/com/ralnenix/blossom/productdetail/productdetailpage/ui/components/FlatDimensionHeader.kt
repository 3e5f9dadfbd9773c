/*
 * Draws the current dimension's name as a lazy-list header. It reads the shared currentDimension
 * state, so the title follows whenever that dimension is replaced.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.ui.theme.Theme

internal class FlatDimensionHeader(
    private val currentDimension: MutableState<ProductDimensions.ProductDimension>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = currentDimension.value.name,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 8.dp)
                .semantics { heading() },
            color = Theme.colors.text.onLight,
            style = Theme.typography.title.s,
        )
    }
}
