package com.ralnenix.blossom.account.ui

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import com.ralnenix.blossom.account.navigation.UIServiceEntry

/**
 * Semantics of the account entry list and its pinned login button, written from their caller
 * (NavigationEntriesListContent): the list is one traversal group placed first, announced by the
 * level title with one row per child (as EntrySemanticsLambda's container branch).
 */
internal fun SemanticsPropertyReceiver.titleSemantics(title: String, entry: UIServiceEntry) {
    isTraversalGroup = true
    traversalIndex = 0.0f
    contentDescription = title
    collectionInfo = CollectionInfo(rowCount = entry.children.size, columnCount = 1)
}

/** The login button is drawn over the list; it is read after the list. */
internal fun SemanticsPropertyReceiver.loginButtonSemantics() {
    traversalIndex = 1.0f
}
