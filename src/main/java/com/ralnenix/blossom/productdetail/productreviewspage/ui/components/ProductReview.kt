/*
 * Renders one product review as a card with a star chip row, an optional title, the body text and
 * a bottom row holding a toggle label and the reviewer name. ProductReview detects whether the
 * body overflows its line limit, keeps that in local state and passes it to ReviewBottomRow, which
 * decides whether to show the label. The caller owns the isCollapsed flag and receives taps
 * through onCardClick. When isCollapsed is true, the title and body have no line limit.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.ralnenix.appkit.nativeui.model.domain.Review
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ReviewChipStarsRow
import com.ralnenix.blossom.productdetail.ui.formatInstantToDateString
import com.ralnenix.blossom.productdetail.ui.getAccessibilityManager
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

@Composable
fun ProductReview(
    review: Review,
    isCollapsed: Boolean,
    onCardClick: () -> Unit,
) {
    // Seeded from isCollapsed only on first composition, because remember has no key, so later
    // changes to isCollapsed don't reset it. Starting true when isCollapsed is true keeps the
    // toggle available while the full text shows, since unlimited lines cannot overflow.
    val isEllipsized: MutableState<Boolean> = remember { mutableStateOf(isCollapsed) }
    val generalAccessibility: String = l10n.resolve(
        "productDetail.accessibilityDescription",
        "%{rating}" to review.rating.toString(),
        "%{date}" to (review.dateTime?.formatInstantToDateString() ?: ""),
    )
    // Null when the review has no reviewer name. orEmpty below then adds an empty string, leaving
    // only the surrounding spaces.
    val reviewerAccessibility: String? = review.reviewerName?.let {
        l10n.resolve(
            "productDetail.reviewerNameAccessibility",
            "%{reviewerName}" to it
        )
    }

    // Parts run in the order rating and date, reviewer, title, body, with newlines between the
    // last three.
    val accessibility: String = "$generalAccessibility " +
            "${reviewerAccessibility.orEmpty()} \n ${review.title.orEmpty()} \n ${review.text}"

    // clearAndSetSemantics at the end of this chain drops the semantics of every child, so screen
    // readers hear only the accessibility string and the empty semantics blocks below add nothing.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .keyboardFocusBorder()
            .let {
                // The whole card toggles expansion, unless an accessibility service is enabled
                if (isEllipsized.value && !getAccessibilityManager().isEnabled) {
                    // Only the caller's callback runs here. The expanded flag lives with the
                    // caller, which passes it back as isCollapsed.
                    it.clickable(onClick = { onCardClick() })
                } else {
                    it
                }
            }
            .focusable()
            .fillMaxWidth()
            .clearAndSetSemantics { contentDescription = accessibility },
    ) {

        ReviewChipStarsRow(
            review = review,
            modifier = Modifier
                .padding(top = Theme.dimensions.spacing._8)
                .semantics {
                },
            showBackgroundColor = false
        )
        review.title?.let {
            // The title is one unwrapped line, cut with an ellipsis unless isCollapsed lifts the
            // limit. Its overflow is not tracked.
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = Theme.dimensions.spacing._8)
                    .semantics {
                    },
                color = Theme.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = if (isCollapsed) Int.MAX_VALUE else 1,
                style = Theme.typography.title.m,
            )
        }

        // Example: with isCollapsed false, a body that would need 5 lines is cut at 3, so
        // hasVisualOverflow is true and isEllipsized becomes true. The recomposition then shows
        // the toggle label and makes the card clickable.
        Text(
            text = review.text,
            modifier = Modifier
                .padding(top = Theme.dimensions.spacing._8)
                .semantics {
                },
            color = Theme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = if (isCollapsed) Int.MAX_VALUE else 3,
            onTextLayout = {
                if (it.hasVisualOverflow) {
                    // Only ever set to true, so once overflow is seen the toggle stays for the
                    // life of this composition.
                    isEllipsized.value = true
                }
            },
            style = Theme.typography.copy.m.regular,
        )

        ReviewBottomRow(review, isEllipsized.value, isCollapsed)
    }
}

/**
 * The label is plain text with no click handler of its own; taps reach the enclosing card instead.
 */
@Composable
fun ReviewBottomRow(
    review: Review,
    isEllipsized: Boolean,
    isCollapsed: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.dimensions.spacing._8),
    ) {
        if (isEllipsized) {
            // Reads show-less while isCollapsed is true, show-more otherwise.
            Text(
                text = if (isCollapsed) l10n.resolve("productReview.showLessReview")
                else l10n.resolve("productReview.showMoreReview"),
                modifier = Modifier
                    .keyboardFocusBorder()
                    .then(
                        Modifier.padding(
                            top = Theme.dimensions.spacing._4,
                            bottom = Theme.dimensions.spacing._12
                        )
                    )
                    .semantics {
                    },
                color = Theme.colors.text.primary,
                textDecoration = TextDecoration.Underline,
                style = Theme.typography.copy.s,
            )
        } else {
            // Takes the free width so the reviewer name still sits at the end when no label is
            // shown.
            Spacer(modifier = Modifier.weight(1f))
        }
        review.reviewerName?.let {
            Text(
                text = it,
                modifier = Modifier.semantics {
                },
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.s,
            )
        }
    }
}
