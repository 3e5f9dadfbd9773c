/*
 * Renders the header and rating summary of a product reviews page with Jetpack Compose.
 * ReviewsInformation shows an optional brand and a title, merged into one accessibility node. When
 * rating data is present, it adds a RatingRow with stars and a review-count label, a disclaimer
 * and a RatingDistribution. RatingDistribution walks ratings from 5 down to 1 and passes each
 * count and percentage to RatingDistributionRow, which draws a label, a bar and the count behind
 * one spoken description. Visible text comes from getString, with placeholder-to-value pairs
 * filled in.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.domain.Rating
import com.ralnenix.appkit.nativeui.model.ui.ReviewsInformation
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductRatingStars
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Displays a rating distribution section with one bar per star rating.
 *
 * @param ratingDistribution A map where each 1–5 star rating is paired with its count and percentage.
 * @param modifier Modifier for the column.
 */
@Composable
fun RatingDistribution(
    ratingDistribution: Map<Int, Pair<Int, Double>>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.Start
    ) {
        // Individual bars for 5 to 1 stars
        for (rating in 5 downTo 1) {
            // A missing key falls back to zero reviews and 0.0 percent, so all five rows always
            // render. For example, a map holding only 5 to (3, 60.0) still yields empty bars for
            // ratings 4 to 1. Keys outside 1 to 5 are never read.
            val (count, percentage) = ratingDistribution[rating] ?: Pair(0, 0.0)
            // The percentage is taken on a 0–100 scale, and the row divides it by 100 for the bar,
            // so 42.5 draws a bar 42.5% full.
            RatingDistributionRow(
                rating = rating,
                count = count,
                percentage = percentage
            )
        }
    }
}

/**
 * Displays a single row in the rating distribution chart.
 *
 * @param rating The star rating (1–5).
 * @param count The number of reviews for this rating.
 * @param percentage The percentage of reviews for this rating.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RatingDistributionRow(
    rating: Int,
    count: Int,
    percentage: Double,
) {
    // clearAndSetSemantics on the row drops the semantics of its children and sets this sentence,
    // so a screen reader announces only this text instead of the label, bar and count one by one.
    val contentDescription = getString(
        "productDetail.review.bar.accessibility",
        "%{count}" to "$count",
        "%{rating}" to "$rating"
    )
    
    // The weights 0.3, 1 and 0.15 sum to 1.45, so the label gets about 21% of the width, the bar
    // about 69% and the count about 10%. On the bar, the negated default gap size and the empty
    // stop indicator let the filled part and the track meet with no gap or end marker.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clearAndSetSemantics { this.contentDescription = contentDescription },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rating label (5 stars, 4 stars, etc.)
        
        Text(
            text = getString("productReview.Rating.stars", "%{count}" to "$rating"),
            modifier = Modifier.weight(0.3f),
            color = Theme.colors.text.black60,
            maxLines = 1,
            style = Theme.typography.copy.m.regular
        )
        
        // Progress bar
        LinearProgressIndicator(
            progress = { percentage.toFloat() / 100 },
            modifier = Modifier
                .height(Theme.dimensions.spacing._8)
                .weight(1f),
            color = Theme.colors.background.background100,
            trackColor = Theme.colors.background.background10,
            strokeCap = StrokeCap.Butt,
            gapSize = -ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
            drawStopIndicator = {}
        )
        
        // Count
        Text(
            text = "$count",
            modifier = Modifier.weight(0.15f),
            color = Theme.colors.text.black60,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = Theme.typography.copy.m.regular
        )
    }
}

/**
 * Displays a rating row with star visuals and a review count label.
 *
 * @param info The aggregated rating information including average rating and total review count.
 * 
 */
@Composable
fun RatingRow(info: Rating) {
    // mergeDescendants = true makes the stars and the count label one accessibility node, read
    // together.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val reviews = info.count
        // Only a count of exactly 1 builds "1 " plus the singular word. Every other count,
        // including 0, goes through the reviewCount template with the number substituted.
        val reviewsCopy = if (reviews == 1) {
            "1 ${getString("productDetail.review.singular.title")}"
        } else {
            getString("productReview.Rating.reviewCount", "%{count}" to "$reviews")
        }
        
        // showCount is false because the review count is already shown by the Text that follows,
        // while the average is still drawn next to the stars.
        ProductRatingStars(
            averageRating = info.averageRating,
            count = info.count,
            showCount = false,
            showAverage = true,
        )
        
        Text(
            text = reviewsCopy,
            modifier = Modifier.semantics() { contentDescription = "" },
            color = Theme.colors.text.black60,
            style = Theme.typography.copy.s
        )
    }
}

/**
 * Lays out the page header, then adds the rating summary, disclaimer and distribution chart only
 * when information.rating is non-null.
 */
@Composable
fun ReviewsInformation(
    information: ReviewsInformation
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.dimensions.spacing._24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // semantics(true) merges the brand and title into one accessibility node. The title's
        // bottom padding separates this block from the rating content below.
        Column(
            modifier = Modifier
                .semantics(true) { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The brand line appears only when brandName is non-null. Both it and the title are
            // cut to one line with an ellipsis and carry test tags for lookup in UI tests.
            information.brandName?.let {
                Text(
                    text = it,
                    modifier = Modifier.testTag("productBrand"),
                    style = Theme.typography.copy.m.regular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Text(
                text = information.title,
                modifier = Modifier
                    .testTag("productTitle")
                    .padding(bottom = Theme.dimensions.spacing._24),
                style = Theme.typography.title.m,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        
        // With a null rating, nothing below the title is drawn: no stars, disclaimer or chart.
        information.rating?.let { ratingInfo ->
            // Overall rating display
            RatingRow(info = ratingInfo)
            
            // The disclaimer sits between the summary row and the distribution chart, with
            // vertical padding on both sides.
            Text(
                text = getString("productReview.Rating.disclaimer"),
                modifier = Modifier.padding(vertical = Theme.dimensions.spacing._8),
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.m.regular
            )
            
            // Rating distribution chart
            RatingDistribution(
                ratingDistribution = ratingInfo.ratingDistribution
            )
        }
    }
}
