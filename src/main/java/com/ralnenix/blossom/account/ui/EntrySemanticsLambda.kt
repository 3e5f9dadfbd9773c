/*
 * Fills in accessibility semantics for a navigation entry, describing it as a one-column
 * collection whose row count comes from the entry's children.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import com.ralnenix.blossom.account.navigation.UIServiceEntry

internal class EntrySemanticsLambda(
    private val contentDescription: String,
    private val entry: UIServiceEntry,
    private val classId: kotlin.Int,
) : kotlin.Function1<SemanticsConfiguration, Unit> {
    override fun invoke(semanticsConfiguration: SemanticsConfiguration) {
        when (classId) {
            // classId 0 marks the node as a traversal group with traversal index 0 and counts one
            // row per child, so 3 children give 3 rows.
            0 -> {
                semanticsConfiguration.isTraversalGroup = true
                semanticsConfiguration.traversalIndex = 0.0f
                semanticsConfiguration.contentDescription = contentDescription
                semanticsConfiguration.collectionInfo = CollectionInfo(rowCount = entry.children.size, columnCount = 1)
            }
            else -> {
                semanticsConfiguration.contentDescription = contentDescription
                semanticsConfiguration.collectionInfo = CollectionInfo(
                    rowCount = (entry as UIServiceEntry.Section).children.size + 1,
                    columnCount = 1,
                )
            }
        }
    }
}
