/*
 * Draws the reviews section of a product detail page. The public ProductReviews unwraps the
 * component's content and picks one of two layouts: an empty state with a write-review button, or
 * a heading, rating stars, a row of review cards and a button to see all reviews. The component's
 * loading flag is passed down and applied to most elements through skeletonLoading. Each card
 * records whether its title or text was cut off during text layout, shows a "show more" label in
 * that case and passes the flag to its click handler. In the content layout every card, the stars
 * and the button open the all-reviews URL.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.domain.Review
import com.ralnenix.appkit.nativeui.model.ui.ProductRating
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews.Config
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews.Content.Empty
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews.Content.Reviews
import com.ralnenix.blossom.productdetail.ui.AddressableRow
import com.ralnenix.blossom.productdetail.ui.AddressableRowState
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.reviewCardHeight
import com.ralnenix.blossom.productdetail.ui.formatInstantToDateString
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.registerScrollCallback
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.util.isWideScreen
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Empty state: a heading, a message and a button that calls writeNewReview. Unlike the content
 * layout it takes no loading flag, so nothing here is shimmered.
 */
@Composable
private fun EmptyProductReviews(
    scope: CatalogScope,
    modifier: Modifier,
    writeNewReview: () -> Unit,
) {
    // The caller's modifier is applied first, then screen padding on both axes, because no child
    // here needs to reach the screen edge.
    Column(
        modifier =
        modifier
            .padding(
                horizontal = horizontalScreenPadding,
                vertical = Theme.dimensions.spacing._16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.semantics { heading() },
            text = l10n.resolve("productDetail.review.title"),
            color = Theme.colors.text.black,
            style = Theme.typography.headline.l.emphasized,
        )
        Spacer(Modifier.height(Theme.dimensions.spacing._4))
        Text(
            text = l10n.resolve("productDetail.review.emptyTitle"),
            color = Theme.colors.text.black,
            style = Theme.typography.copy.m.regular,
        )
        Spacer(Modifier.height(Theme.dimensions.spacing._16))
        scope.SecondaryButtonFullwidthM(
            text = l10n.resolve(
                "productDetail.review.newReview.button.title",
            ),
            onClick = writeNewReview,
        )
    }
}

/**
 * Entry point for the reviews section. The content type decides the layout, and the component's
 * isLoading is passed on as the shimmer flag.
 */
@Composable
public fun CatalogScope.ProductReviews(
    productReviewsComponent: ProductReviews,
    onShowReviewsClick: (url: String) -> Unit,
    onWriteReviewClick: (url: String) -> Unit,
    onScroll: () -> Unit,
    modifier: Modifier,
) {
    when (val content = productReviewsComponent.unwrap<ProductReviews.Content>()) {
        is Reviews -> ProductReviewsContent(
            scope = this,
            reviews = content,
            config = productReviewsComponent.config,
            onShowReviewsClick = onShowReviewsClick,
            onScroll = onScroll,
            modifier = modifier,
            shimmer = productReviewsComponent.isLoading,
        )

        is Empty -> EmptyProductReviews(
            scope = this,
            modifier = modifier,
            writeNewReview = { onWriteReviewClick(content.allReviewsUrl) },
        )
    }
}

/**
 * Layout for a non-empty review list. All click targets here call onShowReviewsClick with the same
 * allReviewsUrl.
 */
@Composable
private fun ProductReviewsContent(
    scope: CatalogScope,
    reviews: Reviews,
    config: Config,
    onShowReviewsClick: (url: String) -> Unit,
    onScroll: () -> Unit,
    modifier: Modifier,
    shimmer: Boolean,
) {
    // Only vertical padding is set on the column. Horizontal screen padding is added to each child
    // separately, and ReviewRow passes it to AddressableRow as PaddingValues instead.
    Column(
        modifier =
        modifier
            .padding(vertical = Theme.dimensions.spacing._16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier =
            Modifier
                .padding(horizontal = horizontalScreenPadding)
                .semantics { heading() }
                .skeletonLoading(shimmer),
            text = l10n.resolve("productDetail.review.title"),
            color = Theme.colors.text.black,
            style = Theme.typography.headline.l.emphasized,
        )
        Spacer(Modifier.height(Theme.dimensions.spacing._8))
        // The with block makes averageRating and count refer to the fields of reviews.rating.
        // Ratings are rounded to halves here, while individual cards round to whole stars.
        with(reviews.rating) {
            ProductRatingStars(
                averageRating = averageRating,
                count = count,
                showCount = true,
                showAverage = false,
                modifier =
                Modifier
                    .padding(horizontal = horizontalScreenPadding)
                    .skeletonLoading(shimmer),
                onClick = {
                    onShowReviewsClick(reviews.allReviewsUrl)
                },
                rounding = ProductRating.Config.Rounding.HALF,
            )
        }
        Spacer(Modifier.height(Theme.dimensions.spacing._16))
        // The index and truncation flag that cards report are ignored here, so tapping any card
        // opens the all-reviews list rather than a single review.
        ReviewRow(
            reviews = reviews.reviews,
            onShowExpandedReview = { _, _ ->
                onShowReviewsClick(reviews.allReviewsUrl)
            },
            isLoading = shimmer,
            onScroll = onScroll,
        )
        // The see-all button shows only when more than one review is loaded. Its label uses
        // totalCount, not the list size: with 3 cards and totalCount 57, the "%{count}"
        // placeholder is filled with "57".
        if (reviews.reviews.size > 1) {
            Spacer(Modifier.height(Theme.dimensions.spacing._16))
            scope.SecondaryButtonFullwidthM(
                text = l10n
                    .resolve(
                        "productDetail.review.button.plural.title",
                        "%{count}" to reviews.totalCount.toString(),
                    ),
                onClick = {
                    onShowReviewsClick(reviews.allReviewsUrl)
                },
                modifier =
                Modifier
                    .padding(horizontal = horizontalScreenPadding)
                    .skeletonLoading(shimmer),
            )
        }
    }
}

/**
 * Lays out the review cards. More than one review gives a horizontally scrolling AddressableRow;
 * otherwise a single card is drawn on its own at the same width.
 */
@Composable
private fun ReviewRow(
    reviews: List<Review>,
    onShowExpandedReview: (Int, Boolean) -> Unit,
    isLoading: Boolean,
    onScroll: () -> Unit,
) {
    BoxWithConstraints {
        // The pixel max width is converted to dp with the current density. When the width is
        // unbounded, Dp.Infinity is used instead.
        val maxWidth = constraints.maxWidth.takeIf {
            constraints.hasBoundedWidth
        }?.let { with(LocalDensity.current) { it.toDp() } } ?: Dp.Infinity
        // Cards take a fixed share of the available width. On a 400dp non-wide screen that is 400
        // × 0.83 = 332dp; on a wide screen 37% is used, so more cards fit.
        val reviewWidth = maxWidth * if (isWideScreen()) 0.37f else 0.83f

        if (reviews.size > 1) {
            val scrollState = rememberScrollState()
            val scope = rememberCoroutineScope()
            // The row state is remembered without keys, so it is built once from the scroll state
            // and coroutine scope remembered just above, and it keeps them across recompositions.
            val state = remember {
                AddressableRowState(
                    scrollState = scrollState,
                    coroutineScope = scope,
                )
            }
            // Hooks the caller's onScroll to this row's scroll state.
            state.scrollState.registerScrollCallback(onScroll)
            // Intrinsic max height makes the row as tall as its tallest card. Cards are spaced
            // 12dp apart and the screen padding is passed as content padding.
            AddressableRow(
                modifier =
                Modifier
                    .height(IntrinsicSize.Max)
                    .fillMaxWidth(),
                state = state,
                values = PaddingValues(
                    horizontal = horizontalScreenPadding,
                ),
                horizontal = Arrangement.spacedBy(Theme.dimensions.spacing._12),
            ) {
                // Each card reports its own list index together with its truncation flag.
                reviews.forEachIndexed { index, review ->
                    item(review) { itemReview ->
                        ReviewCard(
                            review = itemReview,
                            onContent = {
                                onShowExpandedReview(index, it)
                            },
                            modifier =
                            Modifier
                                .heightIn(min = reviewCardHeight)
                                .width(reviewWidth)
                                .skeletonLoading(isLoading),
                        )
                    }
                }
            }
        } else {
            // The single card's width includes the start padding. The padding sits inside that
            // width, and the card's border is drawn after it. With 16dp padding and a 332dp card,
            // the outer box is 348dp and the bordered card starts 16dp in.
            val firstReview = reviews.first()
            ReviewCard(
                review = firstReview,
                onContent = {
                    onShowExpandedReview(0, it)
                },
                modifier =
                Modifier
                    .width(horizontalScreenPadding + reviewWidth)
                    .heightIn(min = reviewCardHeight)
                    .padding(start = horizontalScreenPadding)
                    .skeletonLoading(isLoading),
            )
        }
    }
}

/**
 * One review card. Clicking it calls onContent with whether its title or text was cut off, so the
 * caller can tell that there is more to read.
 */
@Composable
private fun ReviewCard(
    review: Review,
    onContent: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // Set from text layout when title or text is cut off
    var isTitleTruncated by remember { mutableStateOf(false) }
    var isTextTruncated by remember {
        mutableStateOf(
            false,
        )
    }
    Column(
        modifier =
        modifier
            .keyboardFocusBorder()
            .clickable {
                // Both flags are written by onTextLayout, so a click reports the most recent
                // layout result.
                onContent(isTitleTruncated || isTextTruncated)
            }.border(
                border = BorderStroke(
                    width = 1.dp,
                    color = Theme.colors.background.background20,
                ),
                shape = RoundedCornerShape(Theme.dimensions.shape.medium),
            ).padding(Theme.dimensions.spacing._16)
            .semantics(mergeDescendants = true) {
                // Children are hidden from accessibility and the stars row is cleared, so the
                // merged node announces only this text. Null parts are skipped: a review with no
                // title reads as "text, name". The rating and date are not announced.
                contentDescription = listOfNotNull(
                    review.title,
                    review.text,
                    review.reviewerName,
                ).joinToString(", ")
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReviewChipStarsRow(
            review = review,
            modifier = Modifier.clearAndSetSemantics { },
        )
        Spacer(Modifier.height(Theme.dimensions.spacing._8))
        val reviewTitle = review.title
        if (reviewTitle != null) {
            Text(
                modifier = Modifier.semantics { hideFromAccessibility() },
                text = reviewTitle,
                color = Theme.colors.text.black,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { isTitleTruncated = it.hasVisualOverflow },
                style = Theme.typography.title.m,
            )
        }
        Spacer(Modifier.height(Theme.dimensions.spacing._4))
        Text(
            modifier = Modifier.semantics { hideFromAccessibility() },
            text = review.text,
            color = Theme.colors.text.black,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { isTextTruncated = it.hasVisualOverflow },
            style = Theme.typography.copy.m.regular,
        )
        Spacer(Modifier.height(Theme.dimensions.spacing._8))
        // After the fixed 8dp gap, the weighted spacer takes up any extra height. This keeps the
        // bottom row at the bottom of cards made taller by the min height or by the row's
        // intrinsic height.
        Spacer(Modifier.weight(1f))
        ReviewCardBottomRow(
            displayShowMoreButton = isTitleTruncated || isTextTruncated,
            reviewerName = review.reviewerName.orEmpty(),
        )
    }
}

/**
 * Bottom line of a card: an optional "show more" label and the reviewer name aligned to the end.
 * In a FlowRow the name can move to the next line when the two do not fit side by side.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ReviewCardBottomRow(
    displayShowMoreButton: Boolean,
    reviewerName: String,
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        content = {
            if (displayShowMoreButton) {
                // The label is only visual and is hidden from accessibility. The card's click
                // handler does the work.
                Text(
                    modifier = Modifier
                        .padding(end = Theme.dimensions.spacing._16)
                        .semantics { hideFromAccessibility() },
                    text = l10n.resolve("productDetail.review.showMoreReview.button.title"),
                    color = Theme.colors.text.primary,
                    textDecoration = TextDecoration.Underline,
                    maxLines = 1,
                    style = Theme.typography.copy.s,
                )
            }
            Text(
                modifier =
                Modifier
                    .weight(1f)
                    .semantics { hideFromAccessibility() },
                text = reviewerName,
                color = Theme.colors.text.black60,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = Theme.typography.copy.s,
            )
        },
    )
}

/**
 * Whole-star rating for one review with its date at the far end of the row.
 */
@Composable
internal fun ReviewChipStarsRow(review: Review, modifier: Modifier, showBackgroundColor: Boolean = true) {
    Row(
        modifier = modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // showBackgroundColor has no counterpart on the stars row; the stars draw on the card.
        ProductRatingStars(
            averageRating = review.rating.toFloat(),
            count = null,
            showCount = false,
            showAverage = false,
            smallIcons = true,
            rounding = ProductRating.Config.Rounding.WHOLE,
        )

        // A missing dateTime shows an empty date, which keeps the stars row layout unchanged.
        val string = review.dateTime?.formatInstantToDateString() ?: ""
        Text(
            text = string,
            color = Theme.colors.text.black60,
            style = Theme.typography.copy.s,
        )
    }
}
