/*
 * Marks a list item as a tab for accessibility, with its selected state and its position in a
 * one-row collection.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

internal class SelectedItemSemantics(
    private val index: Int,
    private val selected: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.role = Role.Tab
        properties.selected = selected
        // The arguments are rowIndex 1, rowSpan 1, columnIndex index and columnSpan 1. Each item
        // therefore sits in the same row, at the column given by its index.
        properties.collectionItemInfo = CollectionItemInfo(1, 1, index, 1)
    }
}
