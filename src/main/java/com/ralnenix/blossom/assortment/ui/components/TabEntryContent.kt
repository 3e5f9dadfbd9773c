/*
 * Builds a lazy-grid item lambda that stacks one TextEntry per child of the selected tab in a
 * top-aligned column and passes each tap to onClick with that child. The column and each row get
 * accessibility descriptions filled in from format strings.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.ui.theme.getL10n
import ua.caldarel.lazygrid.LazyGridItemScope

internal fun tabEntryContent(
    selectedTab: Tab?,
    onClick: (UIAssortmentEntry.Text) -> Unit,
    accessibilityDescription: String
): @Composable LazyGridItemScope.() -> Unit = {
    val listTitle = getL10n().resolve("assortment.listTitle.accessibility")

    Column(
        modifier = Modifier.semantics {
            // The localized title is formatted with the child count, and a null tab or null
            // children gives 0.
            contentDescription = listTitle.format(selectedTab?.children?.size ?: 0)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        selectedTab?.children?.forEachIndexed { index, entry ->
            TextEntry(
                entry.labelSource,
                entry.highlighted,
                { onClick(entry) },
                Modifier.semantics {
                    // Positions are one-based, so the third child (index 2) is described with 3.
                    contentDescription = accessibilityDescription.format(index + 1)
                }
            )
        }
    }
}
