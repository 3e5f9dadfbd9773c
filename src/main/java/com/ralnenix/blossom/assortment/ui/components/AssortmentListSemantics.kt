/*
 * Builds accessibility semantics for parts of an assortment list from a text, an index and a kind.
 * Instances serve as the semantics block applied to a SemanticsConfiguration. Kind 0 describes the
 * whole collection, and every other kind describes a single item in one column.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

internal class AssortmentListSemantics(
    private val text: String,
    private val index: Int,
    private val kind: Int = 0,
) : (SemanticsConfiguration) -> Unit {

    override fun invoke(configuration: SemanticsConfiguration) {
        when (kind) {
            // Makes the node a traversal group ordered first and uses index as the row count of a
            // one-column collection.
            0 -> {
                configuration.isTraversalGroup = true
                configuration.traversalIndex = 0f
                configuration.contentDescription = text
                configuration.collectionInfo = CollectionInfo(index, 1)
            }
            // Kinds 1 and 2 set the same values: row index, row span 1, column 0 and column span
            // 1.
            1 -> {
                configuration.collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
                configuration.contentDescription = text
            }
            2 -> {
                configuration.collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
                configuration.contentDescription = text
            }
            else -> {
                // Unknown kinds report a row span of 0 instead of 1.
                configuration.collectionItemInfo = CollectionItemInfo(index, 0, 0, 1)
                configuration.contentDescription = text
            }
        }
    }
}
