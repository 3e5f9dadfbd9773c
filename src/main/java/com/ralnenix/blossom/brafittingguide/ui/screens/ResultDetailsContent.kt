/*
 * Renders a scrollable screen of result details: a heading, a hint paragraph, then one numbered
 * element for each entry of the list given at construction. The class is called like a composable
 * function with the caller's padding values, which are applied to the outer column before it fills
 * the space and scrolls. The outer column is marked as one traversal group, so screen readers
 * visit its children together. The inner list reports its size as a single-column collection.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.ui.components.ResultDetailsElement
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.applyAndConsumePaddings

internal class ResultDetailsContent(
    private val details: List<ResultDetail>
) {

    @Composable
    operator fun invoke(scope: CatalogScope, paddings: PaddingValues) {
        Column(
            modifier = Modifier
                .applyAndConsumePaddings(paddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .semantics { isTraversalGroup = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Marked as a heading so accessibility services can jump straight to it; both texts
            // are looked up by localization key.
            Text(
                text = getString("bfg.result.details.title"),
                color = Theme.colors.text.onLight,
                style = Theme.typography.title.s,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                    .semantics { heading() }
            )

            Text(
                text = getString("bfg.result.hint.description"),
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
            )

            // Numbered list of result details, exposed to accessibility as a collection
            Column(
                modifier = Modifier.semantics {
                    // Rows equal the number of details, with one column. An empty list reports
                    // zero rows and draws no elements.
                    collectionInfo = CollectionInfo(details.size, 1)
                }
            ) {
                // Bubble numbers start at 1, so index 0 shows "1" and the third entry shows "3".
                details.forEachIndexed { index, resultDetail ->
                    ResultDetailsElement(
                        bubbleText = (index + 1).toString(),
                        text = resultDetail.text
                    )
                }
            }
        }
    }
}
