/*
 * Shows how many reviews of the total are loaded and offers a button to load more. The loaded
 * count and the total from the reviews list drive both the progress bar and the "count of max"
 * text. The button returns the list and the page number it was given to the caller.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.ui.ReviewsList
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonXS
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The opt-in covers the experimental Material 3 indicator overload below, which takes gapSize and
 * drawStopIndicator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CatalogScope.ReviewsPager(
    reviewsList: ReviewsList,
    page: Int,
    onShowMoreClick: (ReviewsList, Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.dimensions.spacing._24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Merging descendants groups the bar and the text into one accessibility node, labelled by
        // this fixed, non-localized description.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    contentDescription = "productPaginationProgressView"
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Butt cap and the empty stop-indicator lambda give a flat bar with no rounded
            // ends and no end dot.
            LinearProgressIndicator(
                progress = { (reviewsList.reviews.size.toFloat() / reviewsList.totalReviewsCount) },
                modifier = Modifier
                    .padding(bottom = Theme.dimensions.spacing._16)
                    .height(Theme.dimensions.spacing._2)
                    .semantics { contentDescription = "productPaginationProgressBar" },
                color = Theme.colors.primary.primary100,
                trackColor = Theme.colors.primary.primary50,
                strokeCap = StrokeCap.Butt,
                // A negative gap lets the track run on under the indicator without a visible break.
                gapSize = -ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
                drawStopIndicator = {},
            )

            // Fills the %{count} and %{max} placeholders with the loaded and total counts, e.g.
            // "20" and "85" for the case above.
            Text(
                text = getString(
                    "productDetail.review.pagination.copy",
                    "%{count}" to reviewsList.reviews.size.toString(),
                    "%{max}" to reviewsList.totalReviewsCount.toString(),
                ),
                modifier = Modifier.padding(bottom = Theme.dimensions.spacing._24),
                color = Theme.colors.text.onLight,
                style = Theme.typography.copy.m.regular,
            )
        }

        // The page is passed through as received; this composable never advances it, so any move
        // to a next page happens in the callback.
        SecondaryButtonXS(
            text = getString("productDetail.review.showMoreReview.button.title"),
            onClick = {
                onShowMoreClick.invoke(reviewsList, page)
            },
        )
    }
}
