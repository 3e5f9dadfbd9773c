package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.ui.ProductRating
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder

import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Shows Product rating stars with half stars and review count for a [ProductRating] component.
 * @param productRatingComponent The [ProductRating] instance that should be displayed.
 * @param modifier A Compose [Modifier] instance to apply to the component.
 * @param onClick A function that should be called when the component is clicked.
 * @see ProductRating
 */
@Composable
fun ProductRatingStars(
    productRatingComponent: ProductRating,
    modifier: Modifier,
    onClick: (ProductRating.Content) -> Unit,
) {
    // The cast throws if unwrap yields anything other than Content, so callers must only pass a
    // component that already holds content.
    val content = productRatingComponent.unwrap() as ProductRating.Content
    val rating = content.rating
    // The average number is never shown on this path. Only the component config decides whether
    // the count and rounding apply.
    return ProductRatingStars(
        averageRating = rating.averageRating,
        count = rating.count,
        showCount = productRatingComponent.config.showCount,
        showAverage = false,
        modifier = modifier,
        rounding = productRatingComponent.config.rounding,
        onClick = remember(content, onClick) { { onClick(content) } }
    )
}

/**
 * Shows Product rating stars and review count for a [ProductRating] component.
 * @param averageRating The average rating of the product to display.
 * @param count The number of reviews of the product to display.
 * @param showCount Whether the count of the product(ratings) should be displayed.
 * @param showAverage Whether the average rating should be displayed with the component.
 * @param modifier A Compose [Modifier] instance to apply to the component.
 * @param smallIcons Whether to display icons in smaller size.
 * @param onClick A function that should be called when the component is clicked.
 * @param rounding Whether and how the star count rating should be rounded. Note that this is not rounding on the average value,
 * it just adjusts which icon to display for a given average value.
 * @param accessible Whether the component and its contents need to be available for accessibility services. Defaults to true.
 * @see ProductRating
 */
@Composable
internal fun ProductRatingStars(
    averageRating: Float,
    count: Int?,
    showCount: Boolean,
    showAverage: Boolean,
    modifier: Modifier = Modifier,
    smallIcons: Boolean = false,
    onClick: (() -> Unit)? = null,
    rounding: ProductRating.Config.Rounding = ProductRating.Config.Rounding.HALF,
    accessible: Boolean = true,
) {
    // Both NONE and HALF snap to the nearest half star, so NONE never draws a fractional icon.
    // Example: 3.74 doubled is 7.48, which rounds to 7, giving 3.5 as three full, one half and one
    // empty star.
    val (full, half, empty) = when (rounding) {
        ProductRating.Config.Rounding.NONE,
        ProductRating.Config.Rounding.HALF -> {
            // round to the nearest half star
            val halves = (2 * averageRating).roundToInt() / 2f
            val fullStars = floor(halves).toInt()
            // The halves value is an exact multiple of 0.5 here, so an exact float comparison is
            // enough to detect a half star.
            val half = if ((halves - fullStars) == 0.5f) 1 else 0
            // The counts are meant to add up to five. Nothing clamps them, so an average above 5
            // yields a negative empty count, and the empty-star loop then draws nothing.
            val emptyStars = 5 - fullStars - half
            Triple(fullStars, half, emptyStars)
        }
        ProductRating.Config.Rounding.WHOLE -> {
            // A whole-star display rounds to the nearest integer, so 3.5 rounds up to four full
            // stars.
            val fullStars = averageRating.roundToInt()
            val emptyStars = 5 - fullStars
            Triple(fullStars, 0, emptyStars)
        }
    }
    val l10n = com.ralnenix.blossom.ui.theme.l10n
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .testTag("productRatingStars")
            .keyboardFocusBorder()
            .let { if (onClick != null) it.clickable { onClick() } else it }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the child semantics, so the stars and texts are never
                // read one by one. Either a single summary is announced, or the whole row is
                // hidden.
                if (accessible) {
                    run {
                        val averageRatingText = getString(
                            "productDetail.review.summery.accessibility",
                            "%{rating}" to String.format("%.1f", averageRating),
                            "%{count}" to (count ?: 0).toString()
                        )
                        // The navigation hint is appended only when the row is clickable, so
                        // screen-reader users are not told about an action that does not exist.
                        val readPrefix =
                            if (onClick == null) "" else "\n ${getString("productDetail.review.navigation.accessibility")}"
                        contentDescription = "$averageRatingText $readPrefix"
                    }
                } else {
                    hideFromAccessibility()
                }
            }
    ) {
        if (showAverage) {
            Text(
                text = String.format("%.1f", averageRating),
                color = Theme.colors.text.primary,
                style = Theme.typography.headline.xxl
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        FullStars(count = full, smallIcons = smallIcons)
        HalfStars(count = half, smallIcons = smallIcons)
        EmptyStars(count = empty, smallIcons = smallIcons)
        // A null count hides the review label even when showCount is true.
        if (showCount && count != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // A count of exactly 1 uses the singular title with a literal "1". Every other value,
            // including 0, goes through the count template.
            val reviewCount = if (count == 1) {
                run { "1 " + getString("productDetail.review.singular.title") }
            } else {
                run { getString("productReview.Rating.reviewCount", "%{count}" to count.toString()) }
            }
            Text(
                textDecoration = TextDecoration.Underline,
                text = reviewCount,
                color = Theme.colors.text.primary,
                style = Theme.typography.copy.s
            )
        }
    }
}

@Composable
fun EmptyStars(count: Int, smallIcons: Boolean) {
    (0 until count).forEach {
        // Each icon has a null description, because the parent row supplies the combined
        // accessibility text.
        BlossomIcon(
            painter = if (smallIcons) Theme.assets.`__16x16`.rating.Off.getPainter()
            else Theme.assets.`__24x24`.rating.Off.getPainter(),
            contentDescription = null
        )
    }
}

@Composable
fun FullStars(count: Int, smallIcons: Boolean) {
    (0 until count).forEach {
        BlossomIcon(
            painter = if (smallIcons) Theme.assets.`__16x16`.rating.On.getPainter()
            else Theme.assets.`__24x24`.rating.On.getPainter(),
            contentDescription = null
        )
    }
}

@Composable
fun HalfStars(count: Int, smallIcons: Boolean) {
    (0 until count).forEach {
        BlossomIcon(
            painter = if (smallIcons) Theme.assets.`__16x16`.rating.half.getPainter()
            else Theme.assets.`__24x24`.rating.half.getPainter(),
            contentDescription = null
        )
    }
}
