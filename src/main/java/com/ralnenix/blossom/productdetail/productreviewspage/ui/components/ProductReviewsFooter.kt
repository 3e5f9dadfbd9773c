/*
 * Draws the reviews page footer: a divider above a padded strip on the base background that can
 * hold a full-width write-review button. The caller supplies the optional button model and gets
 * that same model back through the click callback.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.ui.WriteReviewButton
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * The caller's modifier reaches only the outer column, where fillMaxWidth is added to it; the
 * inner box builds its own chain, so caller padding does not reach the button strip.
 */
@Composable
internal fun CatalogScope.ProductReviewsFooter(
    button: WriteReviewButton?,
    onWriteReviewClick: (WriteReviewButton) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drawn before the box, so the line sits at the top edge of the footer.
        HorizontalDivider()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Theme.colors.background.background0, RectangleShape)
                .padding(
                    horizontal = horizontalScreenPadding,
                    vertical = Theme.dimensions.spacing._12,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // With a null button the box still draws its background and vertical padding, so the
            // footer keeps its divider and an empty strip instead of collapsing.
            if (button != null) {
                PrimaryButtonFullwidthM(
                    getString("productDetail.review.newReview.button.title"),
                    {
                        // The captured non-null button is handed back unchanged.
                        onWriteReviewClick.invoke(button)
                    },
                )
            }
        }
    }
}
